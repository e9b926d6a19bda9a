/*
 * Supplies the login kit with its configuration and network transport. Login app ids and keys come
 * from the GCenterSDK singleton and its provider helper, and the flavor comes from the app's dtu.
 * postString forwards requests to the shared NAPI client. Each getter computes its value again on
 * every call, so nothing is cached here.
 */
package com.quaveza.gcenter.loginsupport.provider;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.utils.AppUtil;
import com.norvarel.framework.http.napi.HttpRequest;
import com.norvarel.framework.http.napi.NAPIModule;
import com.norvarel.framework.http.napi.handler.StringRequestHandler;
import com.norvarel.open.biz.login.callback.IRequestCallback;
import com.norvarel.open.biz.login.provider.ILoginKitProvider;
import com.quaveza.gcenter.sdk.GCenterSDK;

import java.util.Map;

public class LoginKitProvider implements ILoginKitProvider {
    @Override
    public String getFlavor() {
       // The flavor is the dtu value that AppUtil reads for the application context, not a
       // build-type name.
       return AppUtil.getDtu(App.get());
    }

    @Override
    public String getAppId() {
        // Returns the SDK's account id, not a value from the provider helper.
        return GCenterSDK.getInstance().getAccountId();
    }

    @Override
    public String getAppSecret() {
        return GCenterSDK.getInstance().getIProviderHelper().getWxLoginAppSecret();
    }


    @Override
    public String getQQAppId() {
        return GCenterSDK.getInstance().getIProviderHelper().getQqLoginAppId();
    }

    @Override
    public String getWxAppid() {
        return GCenterSDK.getInstance().getIProviderHelper().getWxLoginAppId();
    }

    @Override
    public String getResPackageName() {
        // Uses the running app's package name as the resource package.
        return App.get().getPackageName();
    }

    @Override
    public boolean isDebugMode() {
        // Always false, because the two constant literals differ.
        return TextUtils.equals("online", "dev");
    }

    @Override
    public void postString(String url, Map<String, String> headers, String body, final IRequestCallback callback) {
        // Bridges the NAPI handler to IRequestCallback. Success passes only the response body and
        // drops the status code. Failure passes only the Throwable and drops the message. A null
        // callback is tolerated in all three branches.
        NAPIModule.napi().postString(url, headers, body, new StringRequestHandler() {
            @Override
            public void onSuccess(@Nullable HttpRequest request, int statusCode, String response) {
                if (callback == null) {
                    return;
                }
                callback.onSuccess(response);
            }

            @Override
            public void onFailed(@Nullable HttpRequest request, String message, Throwable e) {
                if (callback == null) {
                    return;
                }
                callback.onFailed(e);
            }

            @Override
            public void onCancel(@Nullable HttpRequest request) {
                if (callback == null) {
                    return;
                }
                callback.onCancel();
            }
        });
    }

    /**
     * Both the app id and the key for the Cucc and Cmcc pairs are looked up from the provider
     * helper on each call.
     */
    @Override
    public String getCuccAppId() {
        return GCenterSDK.getInstance().getIProviderHelper().getCuccAppId();
    }

    @Override
    public String getCuccAppKey() {
        return GCenterSDK.getInstance().getIProviderHelper().getCuccAppKey();
    }

    @Override
    public String getCmccAppId() {
        return GCenterSDK.getInstance().getIProviderHelper().getCmccAppId();
    }

    @Override
    public String getCmccAppKey() {
        return GCenterSDK.getInstance().getIProviderHelper().getCmccAppKey();
    }

    @Override
    public String getInnoSecureCid() {
        // Returns the SDK's client id as the Inno secure cid.
        return GCenterSDK.getInstance().getClientId();
    }

    @Override
        public String getAppDecGroup() {
            return "";
        }


    @Override
    public String getInnoSecureB64Key() {
        // A fixed literal built into the class, unlike the other keys, which are read from the
        // provider helper.
        return "iVBORw0KGgoAAAANSUhEUgAAAAoAAAAKCAIAAAACUFjqAAABbklEQVR4AQAfAOD/ABqUXUKaPmjgmIxdsMZ7P1x0+qWcA4vBLoeTOsU2MAAfAOD/ADdXdVTUwG/1p5kXa+S7Jlll9MrPAAiUXUK6PmjgEAAfAOD/AJddsMZJP1x0XDKcA4tnLoeT9iY2MDdGdVTUkvf1pwAfAOD/AJkXa+S7REtl9MrPAGdsp1AnTOr1FgkA1OLDJHOfiwAfAOD/AIU+WplzJW5F4Vc5UKZjJyrdJOJzbw7msTfS/J3ASAAfAOD/AGO3WZJiWiOA3qIXsJnvsPpurzu8egbpJ2jbXfSbUQAfAOD/AP2/tndlt4Kcalf64eauLxRyKaR0J6UwYFq2aKzG8gAfAOD/AB2ADKYgABnnA3wmAnQTajYj5YozhEDg3cMrtKfOgwAfAOD/AOD9Ev+W66BZsCyy7fhMSy04hnJa8x7A7oe9wWv/3wEfAOD/AJdPFHK+A1iP7HKJ1bW5nAngqCdCph+wY6ggPir6LmDYlHVj/vcOAAAAAElFTkSuQmCC";
    }
}
