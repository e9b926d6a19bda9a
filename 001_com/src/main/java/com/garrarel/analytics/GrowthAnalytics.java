/*
 * Entry point of the SDK: a lazily created singleton whose init stores the options and sets the
 * static debuggable and testMode flags. It then hands setup to AnalyticsSetup, ForegroundTracker
 * and CrashReporter, and in test mode checks the credentials with the server. Tracking calls pass
 * each event to the shared EventCache with an immediate flag, and flush asks that cache to send.
 * Extra and dynamic properties live in AnalyticsSetup, where EventInfo reads them. Member id and
 * phone digest go into static GrowthConfig fields that UserProfile copies.
 */
package com.garrarel.analytics;

import android.content.Context;

import com.garrarel.analytics.event.EventCache;
import com.garrarel.analytics.setup.AnalyticsSetup;
import com.garrarel.analytics.util.ContextUtils;
import com.garrarel.analytics.util.CrashReporter;
import com.garrarel.analytics.util.ForegroundTracker;
import com.garrarel.analytics.verify.AppKeyValidator;

import org.json.JSONException;
import org.json.JSONObject;

public class GrowthAnalytics implements IGrowthApi {

    public static final String SDK_VERSION = "0.0.2";

    public static boolean debuggable = true;

    public static boolean testMode = false;

    /**
     * volatile so the double-checked lock in getInstance publishes a fully built instance to other
     * threads.
     */
    private static volatile GrowthAnalytics instance;
    private com.garrarel.analytics.InitOptions options = null;


    public static GrowthAnalytics getInstance() {
        if (instance == null) {
            synchronized (GrowthAnalytics.class) {
                if (instance == null) {
                    instance = new GrowthAnalytics();
                }
            }
        }
        return instance;
    }

    /**
     * Order matters: the flags are set before AnalyticsSetup runs, and validation comes last. When
     * options is null, testMode keeps its earlier value, which starts as false, and applyOptions
     * still receives null.
     */
    public void init(Context context, InitOptions options) {
        this.options = options;
        debuggable = ContextUtils.isMainProcess(context);
        if(options!=null){
            testMode = options.isDebug();
        }

        AnalyticsSetup.applyOptions(options);
        //采集设备相关数据
        AnalyticsSetup.collectDeviceInfo(context);
        //统计前后台切换
        ForegroundTracker.getInstance().register(context);
        //初始化崩溃上报
        CrashReporter.installCrashHandler();

        if(testMode){
            //校验appKey及app_secret是否正确
            AppKeyValidator.validateCredentials(context);
        }
    }

    /*---- implement ---*/

    @Override
    public GrowthAnalytics trackEvent(int eventId, JSONObject properties) {
        //添加到事件缓存中
        EventCache.getInstance().addEvent(eventId, properties, false);
        return this;
    }

    /**
     * Same as trackEvent except the cache gets true as its third argument instead of false; both
     * return this for chaining.
     */
    @Override
    public GrowthAnalytics trackEventImmediately(int eventId) {
        return trackEventImmediately(eventId, null);
    }

    @Override
    public GrowthAnalytics trackEventImmediately(int eventId, JSONObject properties) {
        //添加到事件缓存中
        EventCache.getInstance().addEvent(eventId, properties, true);
        return this;
    }

    @Override
    public GrowthAnalytics trackEvent(int eventId) {
        return trackEvent(eventId, null);
    }

    @Override
    public void setExtraProperties(JSONObject properties) {
        AnalyticsSetup.setExtraProperties(properties);
    }

    /**
     * With no stored object yet, a new one is created and stored; otherwise the key is put in
     * place into the returned object. A JSONException from put is printed and dropped.
     */
    @Override
    public void putExtraProperty(String key, Object value) {
        try {
            JSONObject extraProperties = getExtraProperties();
            if (extraProperties == null) {
                extraProperties = new JSONObject();
                extraProperties.put(key, value);
                setExtraProperties(extraProperties);
            } else {
                extraProperties.put(key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clearExtraProperties() {
        setExtraProperties((JSONObject) null);
    }

    @Override
    public void removeExtraProperty(String key) {
        JSONObject extraProperties = getExtraProperties();
        if (extraProperties != null) {
            extraProperties.remove(key);
        }
    }

    @Override
    public void setDynamicProperties(GrowthDynamicProperties dynamicProperties) {
        AnalyticsSetup.setDynamicProperties(dynamicProperties);
    }

    @Override
    public JSONObject getExtraProperties() {
        return AnalyticsSetup.getExtraProperties();
    }

    @Override
    public void flush() {
        //执行发送事件请求
        EventCache.getInstance().flushEvents();
    }
    //**  End  **//

    public GrowthAnalytics setMemberId(String memberId) {
        // Only a static field is written, so the value reaches requests whose UserProfile is built
        // after this call.
        GrowthConfig.memberId = memberId;
        return this;
    }

    public GrowthAnalytics setPhoneMd5(String phoneMd5) {
        GrowthConfig.phoneMd5 = phoneMd5;
        return this;
    }

}
