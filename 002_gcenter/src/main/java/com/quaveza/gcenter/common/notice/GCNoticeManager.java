package com.quaveza.gcenter.common.notice;

import android.app.Activity;

import com.quaveza.gcenter.base.api.base.BasicApiException;
import com.quaveza.gcenter.base.api.base.BasicResponse;
import com.quaveza.gcenter.base.api.base.IRequestCallback;
import com.quaveza.gcenter.common.api.GBaseApi;
import com.quaveza.gcenter.common.beans.GCNoticeModel;
import com.quaveza.gcenter.common.utils.GCViewTools;

import java.util.ArrayList;
import java.util.List;

/** After login: the user's notices, highest priority first, one dialog after another. */
public class GCNoticeManager {
    private static final GCNoticeManager INSTANCE = new GCNoticeManager();

    public static GCNoticeManager getInstance() {
        return INSTANCE;
    }

    public void showNoticeDialog(Activity activity) {
        if (activity == null) {
            return;
        }
        GBaseApi.getNoticeList(activity, new IRequestCallback<BasicResponse<GCNoticeModel>>() {
            @Override
            public void onSuccess(BasicResponse<GCNoticeModel> response) {
                if (response.data == null || response.data.list == null) {
                    return;
                }
                List<GCNoticeModel.NoticeData> list = new ArrayList<>(response.data.list);
                list.sort((a, b) -> Integer.compare(b.mPriority, a.mPriority));
                show(activity, list, 0);
            }

            @Override
            public void onFailed(BasicApiException e) {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void show(Activity activity, List<GCNoticeModel.NoticeData> list, int index) {
        if (index >= list.size() || activity.isFinishing()) {
            return;
        }
        GCNoticeDialog dialog = new GCNoticeDialog(activity, list.get(index), index);
        dialog.setOnDismissListener(d -> show(activity, list, index + 1));
        GCViewTools.showDialog(dialog);
    }
}
