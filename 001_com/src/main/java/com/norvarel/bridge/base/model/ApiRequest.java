package com.norvarel.bridge.base.model;

public class ApiRequest {

    public static class WebViewOptions {
        public String url;
        /** 2 opens the page as its own document in recents. */
        public int mode;
        /** Which web-view activity shows the page (see IBridgeProvider). */
        public int engine;
        public int orientation;
        public boolean translucentStatusBarEnable;
    }
}
