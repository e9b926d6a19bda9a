package com.norvarel.framework.http.callback;

public abstract class DownloadCallback extends ApiCallback {

    public void onCompleted() {
    }
}
