package com.lanrorex.habity.api;

import com.lanrorex.basebiz.api.ApiRequest;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.bean.EmptyData;
import com.lanrorex.basebiz.cloud.bean.CloudControlBean;

import io.reactivex.rxjava3.core.Observable;

import org.cocos2dx.javascript.api.HabityApiUrl;
import org.cocos2dx.javascript.model.AdCollectBean;
import org.cocos2dx.javascript.model.AdRewardBean;
import org.cocos2dx.javascript.model.AppStartBean;
import org.cocos2dx.javascript.update.UpdateBean;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The app's own server calls (update, activation, cloud control, logs, ad rewards). Their URLs are
 * set at run time (HabityApiUrl), so each call takes its absolute URL and the one-argument form
 * fills it in.
 */
public interface HabityApiService {
    @POST
    Observable<ApiResponse<UpdateBean>> getUpdate(@Url String url, @Body ApiRequest request);

    default Observable<ApiResponse<UpdateBean>> getUpdate(ApiRequest request) {
        return getUpdate(HabityApiUrl.sCheckUpdate, request);
    }

    @POST
    Observable<ApiResponse<Object>> post(@Url String url, @Body ApiRequest request);

    default Observable<ApiResponse<Object>> buriedPoint(ApiRequest request) {
        return post(HabityApiUrl.sBuriedPoint, request);
    }

    default Observable<ApiResponse<Object>> updataAppStart(ApiRequest request) {
        return post(HabityApiUrl.sUpdataAppStart, request);
    }

    default Observable<ApiResponse<Object>> updataOnlineTime(ApiRequest request) {
        return post(HabityApiUrl.sUpdataOnlineTime, request);
    }

    default Observable<ApiResponse<Object>> sendAdvVideoClickCallBack(ApiRequest request) {
        return post(HabityApiUrl.sAdVideoClick, request);
    }

    @POST
    Observable<ApiResponse<AppStartBean>> appStart(@Url String url, @Body ApiRequest request);

    default Observable<ApiResponse<AppStartBean>> appStart(ApiRequest request) {
        return appStart(HabityApiUrl.sAppStart, request);
    }

    @POST
    Observable<ApiResponse<CloudControlBean>> appCloudControl(@Url String url, @Body ApiRequest request);

    default Observable<ApiResponse<CloudControlBean>> appCloudControl(ApiRequest request) {
        return appCloudControl(HabityApiUrl.sCloudControl, request);
    }

    @POST
    Observable<ApiResponse<EmptyData>> reportAd(@Url String url, @Body ApiRequest request);

    default Observable<ApiResponse<EmptyData>> reportAd(ApiRequest request) {
        return reportAd(HabityApiUrl.sAdReport, request);
    }

    @POST
    Observable<ApiResponse<AdRewardBean>> reward(@Url String url, @Body ApiRequest request);

    default Observable<ApiResponse<AdRewardBean>> getSuperVideoReward(ApiRequest request) {
        return reward(HabityApiUrl.sSuperVideoReward, request);
    }

    default Observable<ApiResponse<AdRewardBean>> getDeepVideoReward(ApiRequest request) {
        return reward(HabityApiUrl.sDeepVideoReward, request);
    }

    default Observable<ApiResponse<AdRewardBean>> getDeepInspireReward(ApiRequest request) {
        return reward(HabityApiUrl.sDeepInspireReward, request);
    }

    @POST
    Observable<ApiResponse<AdCollectBean>> sendAdvVideoCallBack(@Url String url, @Body ApiRequest request);

    default Observable<ApiResponse<AdCollectBean>> sendAdvVideoCallBack(ApiRequest request) {
        return sendAdvVideoCallBack(HabityApiUrl.sAdVideoShow, request);
    }
}
