/*
 * Supplies the data tracker with this app's settings and its HTTP transport. The app name and
 * member id come from the GCenterSDK singleton, alongside fixed endpoints and topics and a
 * batching strategy. postString forwards to the shared NAPI client. Every getter computes its
 * value again on each call, so the member id reflects the SDK's state at that moment.
 */
package com.quaveza.gcenter.hotfix.provider;

import androidx.annotation.Nullable;

import com.norvarel.framework.core.common.App;
import com.norvarel.framework.http.napi.HttpRequest;
import com.norvarel.framework.http.napi.NAPIModule;
import com.norvarel.framework.http.napi.handler.StringRequestHandler;
import com.norvarel.platform.datatracker.HttpRequestCallback;
import com.norvarel.platform.datatracker.IDataTrackerProvider;
import com.norvarel.platform.datatracker.IStrategy;
import com.quaveza.gcenter.R;
import com.quaveza.gcenter.sdk.GCenterSDK;

import java.util.Map;

public class DataTrackerProvider implements IDataTrackerProvider {
    @Override
    public String getAppName() {
        return GCenterSDK.getInstance().getAppNameEn();
    }

    @Override
    public String getVestName() {
        return null;
    }

    @Override
    public long getGlobalTimestamp() {
        // Uses the device clock with no offset applied, so a wrong device time goes straight into
        // every tracked event.
        return System.currentTimeMillis();
    }

    @Override
    public String getMemberId() {
        return GCenterSDK.getInstance().getIProviderHelper().getMemberId();
    }

    @Override
    public String getCmdServerAddress() {
        // A fixed literal endpoint, so changing it requires a rebuild.
        return "http://cmd-report.example/report";
    }

    @Override
    public String getDefaultTopic() {
        // The same topic literal as getInnoTopic, while getCmdTopic returns null.
        return "log_cpc_iaa_client_v3";
    }

    @Override
    public String getInnoServerAddress() {
        return "http://inno-log.example/report";
    }

    @Override
    public String getServerAddress() {
        // Read from the gc_log_server string resource through App.get(), so each resource set can
        // supply its own address.
        return App.get().getString(R.string.gc_log_server);
    }

    @Override
    public boolean isDebugMode() {
        return false;
    }

    @Override
    public String getCmdTopic() {
        return null;
    }

    @Override
    public String getInnoTopic() {
        return "log_cpc_iaa_client_v3";
    }

    @Override
    public IStrategy getTrackerStrategy() {
        // A new anonymous strategy is built on each call. Events are batched 20 at a time, at most
        // 20 are sent per post, and posting happens every 60 seconds.
        return new IStrategy() {
            @Override
            public int getBatchEventCount() {
                return 20;
            }

            @Override
            public int getPostMaxEventCount() {
                return 20;
            }

            @Override
            public long getPostPeriodSeconds() {
                return 60;
            }
        };
    }

    @Override
    public void postString(String url, Map<String, String> headers, String body, final HttpRequestCallback callback) {
        // Adapts NAPI's StringRequestHandler to HttpRequestCallback and drops the HttpRequest
        // argument. Each branch returns early when the callback is null, so a caller may pass null
        // and simply ignore the result.
        NAPIModule.napi().postString(url, headers, body, new StringRequestHandler() {
            @Override
            public void onSuccess(@Nullable HttpRequest request, int statusCode, String response) {
                if (callback == null) {
                    return;
                }
                callback.onSuccess(statusCode, response);
            }

            @Override
            public void onFailed(@Nullable HttpRequest request, String message, Throwable e) {
                if (callback == null) {
                    return;
                }
                callback.onFailed(message, e);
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
}
