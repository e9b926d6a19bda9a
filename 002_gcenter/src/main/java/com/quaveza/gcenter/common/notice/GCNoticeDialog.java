/*
 * Shows one notice as a full-width image dialog with a close button and reports what the user does
 * with it. show() records an exposure event and reports the display to the server. Tapping the
 * image records a click and opens the notice link in a web screen. Tapping close records a close
 * and dismisses the dialog. Every event carries the same parameters from getCommonParam, built
 * from the notice data and the index given to the constructor.
 */
package com.quaveza.gcenter.common.notice;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.quaveza.gcenter.base.api.base.BasicApiException;
import com.quaveza.gcenter.base.api.base.BasicResponse;
import com.quaveza.gcenter.base.api.base.IRequestCallback;
import com.quaveza.gcenter.base.utils.EventUtils;
import com.quaveza.gcenter.common.R;
import com.quaveza.gcenter.common.api.GBaseApi;
import com.quaveza.gcenter.common.beans.GCNoticeModel;
import com.quaveza.gcenter.common.utils.GCViewTools;
import com.quaveza.gcenter.common.utils.GCWebTools;

import java.util.HashMap;

public class GCNoticeDialog extends Dialog implements View.OnClickListener {
    private ImageView mImvBg, mImvClose;
    private GCNoticeModel.NoticeData mData;
    private int mIndex;

    public GCNoticeDialog(@NonNull Context context, GCNoticeModel.NoticeData data, int index) {
        super(context, R.style.GCSdkBaseAlphaDialog);
        mData = data;
        mIndex = index;
        // Back-key and outside touches are blocked, so within this class the close image is the
        // only path to dismiss().
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(R.layout.gc_sdk_base_notice_dialog);
        mImvBg = findViewById(R.id.imv_notice_bg);
        mImvClose = findViewById(R.id.imv_notice_close);
        mImvBg.setOnClickListener(this);
        mImvClose.setOnClickListener(this);

        // Without data or an image URL, the background keeps whatever the layout sets.
        if (mData != null && !TextUtils.isEmpty(mData.mImage)) {
            GCViewTools.setImageView(mImvBg, mData.mImage);
        }

        // The window is widened to the full screen width, and its height wraps the content.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imv_notice_bg) {
            // The image tap does nothing when there is no link. It never closes the dialog, so the
            // dialog stays open after the web screen opens.
            if (mData != null && !TextUtils.isEmpty(mData.mLink)) {
                EventUtils.trackEvent("Game/notice/home",
                        "notice_click",
                        "click",
                        getCommonParam());
                GCWebTools.openWebActivity(getContext(), false, mData.mLink);
            }
        } else if (v.getId() == R.id.imv_notice_close) {
            EventUtils.trackEvent("Game/notice/home",
                "notice_close",
                "close",
                getCommonParam());
            dismiss();
        }
    }

    /**
     * Returns an empty map when there is no data. Numbers are turned into strings with + "", so
     * priority 3 and index 0 become "3" and "0".
     */
    public HashMap<String, String> getCommonParam() {
        HashMap<String, String> map = new HashMap<>();
        if (mData != null) {
            map.put("priority", mData.mPriority + "");
            map.put("effective_data_start", mData.mEffectiveTimeStart);
            map.put("effective_data_end", mData.mEffectiveTimeEnd);
            map.put("notice_ID", mData.id + "");
            map.put("notice_link", mData.mLink);
            map.put("index", mIndex + "");
        }
        return map;
    }

    @Override
    public void show() {
        super.show();
        EventUtils.trackEvent("Game/notice/home",
                "notice_exposure",
                "exposure",
                getCommonParam());
        if (mData != null) {
            // The server report runs only when there is data, and its result is ignored because
            // all three callbacks are empty.
            GBaseApi.sendNoticeShowEvent(getContext(), mData.id + "", new IRequestCallback<BasicResponse<Object>>() {
                @Override
                public void onSuccess(BasicResponse<Object> response) {

                }

                @Override
                public void onFailed(BasicApiException throwable) {

                }

                @Override
                public void onCancel() {

                }
            });
        }
    }
}
