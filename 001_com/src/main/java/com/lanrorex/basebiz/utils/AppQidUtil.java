/*
 * Keeps two channel identifiers in memory and in the stat preference store. The clean qid is the
 * channel name, and the qid is the clean qid followed by a yyMMdd install date. Until initQid
 * runs, the getters return the static defaults rather than the stored values. The first run stores
 * the channel read from the APK along with the install date, and later runs read them back. The
 * qid therefore stays fixed across launches until resetAppQid swaps the channel while keeping the
 * stored date.
 */
package com.lanrorex.basebiz.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.lanrorex.basebiz.AppManager;
import com.lanrorex.basebiz.storage.sp.AppSPHolder;
import com.lanrorex.basebiz.storage.sp.SPConstants;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AppQidUtil {
    private static String mQid = "lanrorex20200928";
    private static String mCleanQid = AppManager.getChannelName();

    public static String getAppQid() {
        return mQid;
    }

    public static String getCleanAppQid() {
        return mCleanQid;
    }

    public static void initQid(Context context) {
        mCleanQid = AppSPHolder.StatSp.getString(SPConstants.KEY_APP_CLEAN_QID, null);
        if (TextUtils.isEmpty(mCleanQid)) {
            mCleanQid = AppManager.getChannelNameInApk();
            AppSPHolder.StatSp.put(SPConstants.KEY_APP_CLEAN_QID, mCleanQid);
        }
        mQid = AppSPHolder.StatSp.getString(SPConstants.KEY_APP_QID, null);
        if (TextUtils.isEmpty(mQid)) {
            String installDate = new SimpleDateFormat("yyMMdd").format(new Date());
            AppSPHolder.StatSp.put(SPConstants.KEY_INSTALL_DATE, installDate);
            // The six-digit date string is appended directly, so channel "abc" becomes "abc"
            // followed by those six digits.
            mQid = mCleanQid + installDate;
            AppSPHolder.StatSp.put(SPConstants.KEY_APP_QID, mQid);
        }
    }

    /**
     * 判断是否小米手机
     */
    public static boolean isMiui() {
        try {
            // Any exception, such as a null manufacturer string, yields false.
            return Build.MANUFACTURER.toLowerCase().contains("xiaomi");
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 重置渠道
     */
    public static void resetAppQid(String newCleanQid) {
        String installDate = AppSPHolder.StatSp.getString(SPConstants.KEY_INSTALL_DATE, "");
        // No reset happens unless an install date was stored, which initQid does only when it
        // first creates the qid.
        if (TextUtils.isEmpty(installDate)) {
            return;
        }
        // The new qid keeps the original install date, so only the channel prefix changes.
        String newQid = newCleanQid + installDate;
        AppSPHolder.StatSp.put(SPConstants.KEY_APP_CLEAN_QID, newCleanQid);
        AppSPHolder.StatSp.put(SPConstants.KEY_APP_QID, newQid);

        mCleanQid = newCleanQid;
        mQid = newQid;
    }

}
