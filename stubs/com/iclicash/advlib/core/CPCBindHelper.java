/*
 * Stand-in for the iclicash ad SDK (not served): attaches a state listener to a loaded ad.
 */
package com.iclicash.advlib.core;

public class CPCBindHelper {
    public static void bindAdStateListener(IMultiAdObject ad, IMultiAdObject.ADStateListener listener) {
        ((AdObject) ad).stateListener = listener;
    }
}
