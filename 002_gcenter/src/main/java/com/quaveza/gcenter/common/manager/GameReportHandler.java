package com.quaveza.gcenter.common.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.quaveza.gcenter.common.utils.GBaseReport;
import com.quaveza.gcenter.sdk.entities.GCReportInfo;

import java.util.HashMap;

/** The game's reports (role info, key actions, login actions) as game-centre events. */
public class GameReportHandler {
    public static void reportInfo(Activity activity, GCReportInfo reportInfo) {
        if (reportInfo == null || TextUtils.isEmpty(reportInfo.getInfoType())) {
            return;
        }
        HashMap<String, String> extra = new HashMap<>();
        extra.put("open_id", reportInfo.getOpenId());
        extra.put("extension", reportInfo.getExtension());
        extra.put("member_id", GCUserInfoManager.get().getMemberId());
        GBaseReport.reportGCSDKCommonEvent("game_report", reportInfo.getInfoType(), extra);
    }
}
