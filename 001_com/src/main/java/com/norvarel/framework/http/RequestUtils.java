package com.norvarel.framework.http;

import android.content.Context;

/**
 * What a request is made for; the context is used for the network check.
 */
public class RequestUtils {

    public static class Builder {
        public Context context;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
