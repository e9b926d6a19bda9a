package com.norvarel.open.web.cache;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int webcache_app_name = 0x7f0f028d;
    }
}
