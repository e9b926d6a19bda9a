/*
 * Stand-in for the carrier one-click sign-in service (not rebuilt): no carrier has prefetched a
 * number on this host, so the operator type is "" and there is no masked number.
 */
package com.norvarel.open.biz.login.fastlogin;

public class FastLoginService {
    private static final FastLoginService sInstance = new FastLoginService();

    public static FastLoginService get() {
        return sInstance;
    }

    /** "cmcc", "cucc" or "ctcc" once a carrier answered; "" here. */
    public String getOperatorType() {
        return "";
    }

    public String getSecurityphone() {
        return null;
    }
}
