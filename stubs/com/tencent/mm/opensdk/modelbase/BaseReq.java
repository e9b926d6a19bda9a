/* Stand-in for the WeChat open SDK's request base (see openapi.WXAPIFactory). */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
