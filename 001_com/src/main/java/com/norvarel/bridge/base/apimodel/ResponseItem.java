package com.norvarel.bridge.base.apimodel;

/**
 * An answer to the H5 side: errcode 0 with data, or an error code and message.
 */
public class ResponseItem {
    public int errcode;
    public String errmsg;
    public Object data;
}
