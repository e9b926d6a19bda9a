package com.norvarel.framework.http.callback;

import com.norvarel.framework.http.model.APIStatus;

/**
 * Result of a request: text answers reach onSuccess, parsed objects onResponse.
 */
public abstract class ApiCallback {

    public abstract void onSuccess(Object response);

    public void onResponse(Object response) {
    }

    public abstract void onFailed(APIStatus status);
}
