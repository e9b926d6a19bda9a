/*
 * Carries one HTTP outcome from HttpConnector to HttpRequest2 and HttpCallback; code 0 with an
 * exception set marks a request that failed before any status arrived.
 */
package com.garrarel.analytics.network;

import java.util.Locale;

/**
 * HTTP请求结果
 */
public class HttpResult {
    /**
     * HTTP响应结果码
     */
    public int code;

    /**
     * HTTP响应结果
     */
    public String result;

    /**
     * HTTP响应异常信息
     */
    public Exception exception;

    /**
     * HTTP响应结果长度
     */
    public long contentLength;
    /**
     * HTTP响应结果码 >= 400 时的返回报文，或请求异常信息
     */
    public String errorMsg;

    /**
     * HTTP 重定向的跳转地址
     */
    public String location;

    @Override
    public String toString() {
        // An exception prints as its message, or as empty when absent; the default locale formats
        // the code.
        return String.format(Locale.getDefault(),
                "code:%d\nresult:%s\nlocation:%s\nerrorMsg:%s\nexception:%s",
                this.code, this.result, this.location,
                this.errorMsg, exception == null ? "" : exception.getMessage());
    }

}
