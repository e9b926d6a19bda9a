package com.quaveza.gcenter.common.manager;

import com.quaveza.gcenter.common.beans.GCWlxModel;
import com.quaveza.gcenter.common.utils.GBaseReport;

/** Tells the placement that brought a user in (its wlx ids) that the user logged in. */
public class GCAttributionReporter {
    public static void loginComplete() {
        GCWlxModel model = GCmsConfigManager.get().getWlxModel();
        if (model != null && model.valid()) {
            GBaseReport.reportWlxEvent("login", "10002", model.wlx_app_id, model.wlx_source_id,
                    model.wlx_product_id, model.wlx_category_id);
        }
    }
}
