package com.quaveza.gcenter.common.beans;

import android.text.TextUtils;

/** Attribution ids of a user brought in by a partner placement. */
public class GCWlxModel {
    public String wlx_app_id;
    public String wlx_source_id;
    public String wlx_product_id;
    public String wlx_category_id;

    public boolean valid() {
        return !TextUtils.isEmpty(wlx_app_id) && !TextUtils.isEmpty(wlx_source_id);
    }
}
