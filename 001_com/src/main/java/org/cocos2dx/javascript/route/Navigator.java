/*
 * Static entry points that open the app's screens: each method starts or resurfaces one activity,
 * or shows the settings dialog. gotoGamePage reuses an AppActivity already in ActivityUtils'
 * activity list before creating a new one. The privacy, policy and web-page methods all end in a
 * gotoWebPageActivity overload, which passes title, subtitle, url and suburl (and optionally
 * pageName) to WebPageActivityApp as Intent extras. The settings dialog reports its show and close
 * to AppActLogger under one entry id, and the class keeps no state.
 */
package org.cocos2dx.javascript.route;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lanrorex.basebiz.AppManager;
import com.lanrorex.game.R;

import java.util.List;

import org.cocos2dx.javascript.ADActivity;
import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.BaseDialog;
import org.cocos2dx.javascript.LoginActivity;
import org.cocos2dx.javascript.api.HabityApiUrl;
import org.cocos2dx.javascript.biz.MyDialog;
import org.cocos2dx.javascript.h5.WebPageActivityApp;
import org.cocos2dx.javascript.stats.applog.logger.AppActLogger;

import static org.cocos2dx.javascript.stats.applog.constants.AppActConstants.ACTENTRY_ID_50000016;
import static org.cocos2dx.javascript.stats.applog.constants.AppActConstants.TYPE_CLOSE;
import static org.cocos2dx.javascript.stats.applog.constants.AppActConstants.TYPE_SHOW;

/**
 * 导航
 *
 */
public class Navigator {

    public static void gotoGuidePage() {
    }

    /**
     * isNewway only matters when no AppActivity exists: true starts it with ActivityUtils' default
     * transition, false passes 0 for both the enter and exit animation.
     */
    public static void gotoGamePage(boolean isNewway) {
        final List<Activity> list = ActivityUtils.getActivityList();
        if (ObjectUtils.isNotEmpty(list)) {

            // Bring an existing game activity to the front instead of starting a new one
            for (Activity activity : list) {
                if (activity.getClass() == AppActivity.class) {
                    // With isIncludeSelf false, only the activities above the matched AppActivity
                    // are finished, which leaves it on top; the first match in list order wins.
                    ActivityUtils.finishToActivity(activity, false);
                    return;
                }
            }
        }

        if (isNewway) {
            ActivityUtils.startActivity(AppActivity.class);
        } else {
            ActivityUtils.startActivity(AppActivity.class,0,0);
        }

    }

    /**
     * The title comes from a string resource and the URL from a static field on HabityApiUrl;
     * subtitle and suburl are empty.
     */
    public static void gotoPrivacyPage() {
        gotoWebPageActivity(StringUtils.getString(R.string.privacy_policy), "", HabityApiUrl.sPrivacyUrl, "");
    }


    public static void gotoPolicyPage() {
        gotoWebPageActivity(StringUtils.getString(R.string.user_agreement), "", HabityApiUrl.sPolicyUrl, "");
    }

    public static void gotoADPage() {
        ActivityUtils.startActivity(ADActivity.class);
    }

    public static void gotoSettingPage() {
        // The dialog is built on the activity returned by ActivityUtils.getTopActivity(), so this
        // should be called while an activity is in the foreground.
        BaseDialog dialog = new MyDialog(ActivityUtils.getTopActivity());
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                AppActLogger.portActionLog(ACTENTRY_ID_50000016, "", TYPE_CLOSE, false);
            }
        });
        dialog.show();
        // The show event is logged once show() returns, and the close event comes later from the
        // dismiss listener, so the two entries for ACTENTRY_ID_50000016 arrive in show-then-close
        // order.
        AppActLogger.portActionLog(ACTENTRY_ID_50000016, "", TYPE_SHOW, false);
    }


    public static void gotoLoginActivity() {
        ActivityUtils.startActivity(LoginActivity.class);
    }


    public static void gotoWebPageActivity(String url) {
        gotoWebPageActivity("", "", url, "");
    }

    public static void gotoWebPageActivity(String title, String subtitle, String url, String suburl) {
        Intent intent = new Intent();
        // The Intent is bound to the application context from AppManager.getApp(), so these
        // overloads need no Activity argument from the caller.
        intent.setClass(AppManager.getApp(), WebPageActivityApp.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("subtitle", subtitle);
        intent.putExtra("suburl", suburl);

        ActivityUtils.startActivity(intent);
    }

    /**
     * Same extras as the four-argument form plus pageName; NavigatorHelper calls this overload
     * with an empty pageName.
     */
    public static void gotoWebPageActivity(String title, String subtitle, String url, String suburl, String pageName) {
        Intent intent = new Intent();
        intent.setClass(AppManager.getApp(), WebPageActivityApp.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("subtitle", subtitle);
        intent.putExtra("suburl", suburl);
        intent.putExtra("pageName", pageName);

        ActivityUtils.startActivity(intent);
    }

    public static void gotoUserGuideActivity() {
    }
}
