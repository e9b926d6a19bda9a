package com.norvarel.framework.http.callback;

public abstract class FileCallback extends ApiCallback {

    public void onCompleted() {
    }
}
