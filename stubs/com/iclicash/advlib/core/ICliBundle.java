/*
 * Stand-in for the iclicash ad SDK (not served): an ad's description; tbundle holds its price
 * ("dspCpm") and billing kind ("convertorName").
 */
package com.iclicash.advlib.core;

import android.os.Bundle;

public class ICliBundle {
    public Bundle tbundle;
}
