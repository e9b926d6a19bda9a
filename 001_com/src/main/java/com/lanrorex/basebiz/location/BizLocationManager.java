/*
 * Keeps one process-wide current location, cached as JSON in StatSp preferences and loaded into
 * memory when the singleton is created. startLoadLocation picks the source: with location
 * permission an AMap client reports to onLocationChanged, and without it, or when the SDK fix
 * lacks a province, the server is asked, but only while the cached entry is missing or expired.
 * Both paths normalise province and city before saveLocation writes preferences and the in-memory
 * field together; only an SDK fix also posts a LocationEvent. The getters read just the in-memory
 * copy.
 */
package com.lanrorex.basebiz.location;

import android.Manifest;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.basebiz.AppManager;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.CommonApi;
import com.lanrorex.basebiz.storage.sp.AppSPHolder;
import com.lanrorex.bizlib.R;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @description : 定位的规则：有定位权限时使用高德SDK定位，否则使用服务端定位，服务端定位按缓存时长缓存
 */
public class BizLocationManager implements AMapLocationListener {

    /**
     * Created anew by each getSdkLocation call and set to null by stopLocation; the background
     * start task checks it for null for that reason.
     */
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    //服务器的定位
    private final static String KEY_SERVER_LOCATION = "AMap_key_server_location";

    /**
     * In-memory copy of the last saved location; every getter reads it, and saveLocation keeps it
     * equal to what was written to preferences.
     */
    private LocationInfo locationInfo;
    private static BizLocationManager mInstance;

    private BizLocationManager() {
        // Seeds from preferences so getters return the last cached location before any new fix
        // arrives.
        locationInfo = getSavedLocation();
    }

    /**
     * 检测本地缓存地址是否超过缓存时长
     *
     * @return
     */
    private boolean checkLocalLocationOutOfCacheTime() {
        // Reads preferences rather than the field; a missing or unparseable entry counts as
        // expired, so the server gets queried.
        LocationInfo locationInfo1 = getSavedLocation();
        if (locationInfo1 == null) {
            return true;
        }
        // 当前时间距离定位时间,超过缓存时长，则重新定位
        long startTime = locationInfo1.getStartTime();
        // Example: startTime 1,000,000 and cacheTime 600,000 count as expired once the clock
        // passes 1,600,000 milliseconds.
        return System.currentTimeMillis() - startTime > locationInfo1.getCacheTime();
    }

    private String formatCity(String city) {
        if (TextUtils.isEmpty(city)) {
            return "";
        }
        // Only the first match is removed, wherever it sits; at each position the longer 自治州 is
        // tried before 自治, so "杭州市" becomes "杭州". Empty or null input gives "" rather than null.
        Pattern p = Pattern.compile("省|市|自治州|自治区|地区|林区|自治|特别行政区|新区");
        Matcher m = p.matcher(city);
        if (m.find()) {
            city = m.replaceFirst("");
        }
        return city;
    }

    /**
     * 省市直辖
     *
     * @param province
     * @return
     */
    private String formatProvince(String province) {
        // Unlike formatCity, empty input yields null, so a saved province can be null.
        if (TextUtils.isEmpty(province)) {
            return null;
        }
        // 内蒙和黑龙江
        if (province.startsWith(StringUtils.getString(R.string.neimenggu)) || province.startsWith(StringUtils.getString(R.string.heilongjiang))) {
            province = province.substring(0, 3);
        } else if (province.length() > 2) {
            province = province.substring(0, 2);
        }
        return province;
    }

    /**
     * Lazily creates the single instance under the class lock; the first call also loads the
     * cached location.
     */
    public static BizLocationManager getInstance() {
        if (mInstance == null) {
            synchronized (BizLocationManager.class) {
                if (mInstance == null) {
                    mInstance = new BizLocationManager();
                }
            }
        }
        return mInstance;
    }

    private LocationInfo getSavedLocation() {
        // An empty string is how saveLocation stores a null location, so it maps back to null
        // here, as does JSON that fails to parse.
        String json = AppSPHolder.StatSp.getString(KEY_SERVER_LOCATION, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GsonUtils.fromJson(json, LocationInfo.class);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 获取app自身获取的定位
     */
    private void getSdkLocation() {
        try {
            // The listener is this manager, so the fix arrives in onLocationChanged.
            mlocationClient = new AMapLocationClient(AppManager.getApp());
            // 初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            // 设置定位监听
            mlocationClient.setLocationListener(this);
            // 设置定位模式为Hight_Accuracy高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位间隔,单位毫秒
            mLocationOption.setInterval(10 * 60 * 1000);
            // 设置是否定位一次
            mLocationOption.setOnceLocation(false);
            // 设置是否优先选择gps定位
            mLocationOption.setGpsFirst(true);
            // Options and start run on a pooled thread; the null check skips the start if
            // stopLocation already cleared the client.
            ThreadUtils.getCachedPool().execute(new Runnable() {
                @Override
                public void run() {
                    if (mlocationClient != null) {
                        mlocationClient.setLocationOption(mLocationOption);
                        mlocationClient.startLocation(); //启动定位
                    }
                }
            });
        } catch (
                Exception e) {
            // Construction failures are only printed; no fallback to the server location happens
            // here.
            e.printStackTrace();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * 获取位于服务器的定位
     */
    private void getServerLocation() {
        // While the cached entry is still fresh, getters keep serving it and no request is made.
        if (!checkLocalLocationOutOfCacheTime()) {
            // 缓存的没有过期
            return;
        }
        CommonApi.getServerLocation().subscribe(new Consumer<ApiResponse<LocationInfo>>() {
            @Override
            public void accept(ApiResponse<LocationInfo> locationInfoApiResponse) throws Throwable {
                // A failed response, or one without data, leaves the cache untouched.
                if (!locationInfoApiResponse.isSucceed() || locationInfoApiResponse.getData() == null) {
                    return;
                }
                LocationInfo.Location location = locationInfoApiResponse.getData().getLocation();
                if (location != null) {
                    location.setProvince(formatProvince(location.getProvince()));
                    location.setCity(formatCity(location.getCity()));
                    // The whole response object is saved, so its startTime and cacheTime are what
                    // the next expiry check uses.
                    saveLocation(locationInfoApiResponse.getData());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                // 获取服务器定位失败，不影响业务流程
            }
        });
    }

    /**
     * 保存定位信息
     *
     * @param locationInfo
     */
    private void saveLocation(LocationInfo locationInfo) {
        // A null argument stores an empty string, which getSavedLocation reads back as null.
        String json = "";
        if (locationInfo != null) {
            json = GsonUtils.toJson(locationInfo);
        }
        AppSPHolder.StatSp.put(KEY_SERVER_LOCATION, json);
        this.locationInfo = locationInfo;
    }

    private void stopLocation() {
        if (mlocationClient != null) {
            // Nulling the field makes a pending start task skip and lets the next getSdkLocation
            // build a fresh client.
            mlocationClient.unRegisterLocationListener(this);
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    /**
     * These getters return "" when no location is held, but a field stored as null, such as a
     * province from formatProvince, comes back as null.
     */
    public String getCity() {
        if (locationInfo != null && locationInfo.getLocation() != null) {
            return locationInfo.getLocation().getCity();
        }
        return "";
    }

    public String getDistrict() {
        if (locationInfo != null && locationInfo.getLocation() != null) {
            return locationInfo.getLocation().getDistrict();
        }
        return "";
    }

    public String getLat() {
        if (locationInfo != null && locationInfo.getLocation() != null) {
            return locationInfo.getLocation().getLatitude();
        }
        return "";
    }

    public String getLng() {
        if (locationInfo != null && locationInfo.getLocation() != null) {
            return locationInfo.getLocation().getLongitude();
        }
        return "";
    }


    public String getProvince() {
        if (locationInfo != null && locationInfo.getLocation() != null) {
            return locationInfo.getLocation().getProvince();
        }
        return "";
    }

    public String getTime() {
        if (locationInfo != null && locationInfo.getLocation() != null) {
            return locationInfo.getLocation().getTime();
        }
        return "";
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        LogUtils.w("location===" + aMapLocation);
        // A null fix or one with no province counts as failure; the server fallback is itself
        // skipped while the cache is fresh.
        if (aMapLocation == null || TextUtils.isEmpty(aMapLocation.getProvince())) {
            // 本地获取定位失败，则获取服务端的定位
            getServerLocation();
        } else {
            LogUtils.i(aMapLocation);
            LocationInfo.Location location = new LocationInfo.Location();
            location.setProvince(formatProvince(aMapLocation.getProvince()));
            location.setCity(formatCity(aMapLocation.getCity()));
            location.setDistrict(aMapLocation.getDistrict());
            location.setCountry(aMapLocation.getCountry());
            location.setLongitude(String.valueOf(aMapLocation.getLongitude()));
            location.setLatitude(String.valueOf(aMapLocation.getLatitude()));
            location.setTime(String.valueOf(System.currentTimeMillis()));
            // No cacheTime is set here, so expiry of an SDK-saved entry depends on whatever
            // LocationInfo holds for that field by default.
            LocationInfo info = new LocationInfo();
            info.setStartTime(System.currentTimeMillis());
            info.setLocation(location);
            saveLocation(info);
            // Only SDK fixes post this event; server locations are saved without one.
            LocationEvent locationEvent = new LocationEvent(location.getCity(), aMapLocation.getAdCode());
            LiveEventBus.get(LocationEvent.class).post(locationEvent);
        }
        // Runs on both branches, ending the SDK session after one callback.
        stopLocation(); //定位结束后即关闭
    }

    public void startLoadLocation() {
        // isGranted is true only when both permissions are granted.
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            getSdkLocation();
        } else {
            getServerLocation();
        }
    }
}
