package com.norvarel.bridge.function.upload;

/**
 * An image upload asked for by the H5 side: who uploads, for which business, and where the answer
 * goes.
 */
public class UploadImageInfo {
    public String nativeId;
    public String token;
    public String biz;
    public CompletionHandler handler;

    public interface CompletionHandler {
        void complete(Object result);
    }
}
