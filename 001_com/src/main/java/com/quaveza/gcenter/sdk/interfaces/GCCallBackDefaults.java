/*
 * Holds a static businessCallBack that receives an IGCCallBack, a type and data, and does nothing.
 */
package com.quaveza.gcenter.sdk.interfaces;

public final class GCCallBackDefaults {

    public static void  businessCallBack(IGCCallBack gccallBack, int type, Object data){

    }

}
