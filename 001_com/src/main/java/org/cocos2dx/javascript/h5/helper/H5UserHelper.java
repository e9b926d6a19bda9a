/*
 * Bridges calls from an H5 web view to native user actions. It keeps the owning web view and
 * creates a UserModel lazily on first need. JS log objects are passed on to the action logger, and
 * destroy disposes the model if one was ever made.
 */
package org.cocos2dx.javascript.h5.helper;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ThreadUtils;
import com.lanrorex.basebiz.account.bean.UserAccountEvent;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.hybird.dsbridge.CompletionHandler;

import org.cocos2dx.javascript.biz.UserModel;
import org.cocos2dx.javascript.h5.AppH5WebView;
import org.cocos2dx.javascript.stats.applog.logger.AppActLogger;
import org.json.JSONException;
import org.json.JSONObject;

public class H5UserHelper {

    private Observer<UserAccountEvent> accountEventObserver;
    /**
     * Created only by ensureUserModel and volatile, so a model built there is visible to other
     * threads that read it, such as destroy.
     */
    private volatile UserModel userModel;//延迟加载

    private AppH5WebView h5WebView;

    public H5UserHelper(AppH5WebView h5WebView) {
        this.h5WebView = h5WebView;
    }


    /**
     * Check-then-create is synchronized, so two callers racing here still end up sharing a single
     * UserModel.
     */
    private synchronized void ensureUserModel() {
        if (userModel == null) {
            userModel = new UserModel();
        }
    }

    public void bindWechat(JSONObject object, final CompletionHandler<ApiResponse> handler) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ensureUserModel();

            }
        });
    }

    public void destroy() {
        h5WebView = null;

        // Null when no bridge call ever needed the model, and then there is nothing to dispose.
        if (userModel != null) {
            userModel.dispose();
        }
    }

    public void log(JSONObject object) {

        try {
            Log.d("zcf js log",object.toString());
            // All four keys must be present, because getString throws JSONException on a missing
            // key. The catch below only prints it, and no action log is sent.
            AppActLogger.portActionLog(object.getString("actentryid"),"",object.getString("actid"),""
                    ,object.getString("materialid"), object.getString("type").toString());
        }catch (JSONException e){
            e.printStackTrace();
        }

    }

}
