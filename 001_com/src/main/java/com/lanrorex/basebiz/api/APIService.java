package com.lanrorex.basebiz.api;

import com.lanrorex.basebiz.account.bean.AccountExistBean;
import com.lanrorex.basebiz.account.bean.NewPrizeBean;
import com.lanrorex.basebiz.account.bean.UserInfoData;
import com.lanrorex.basebiz.location.LocationInfo;
import com.lanrorex.basebiz.location.NetInfo;
import com.lanrorex.basebiz.verify.bean.SmsInfo;

import io.reactivex.rxjava3.core.Observable;

import java.util.Collections;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The app server's calls. The URLs are set at run time (ITApiUrlConfig), so each call takes its
 * absolute URL; the one-argument calls of the user and tool domains fill it in themselves. The
 * Request-Info header carries the ApiRequest of a GET to ApiEncryptInterceptor.
 */
public interface APIService {
    @POST
    Observable<ApiResponse<AccountExistBean>> checkAccountExist(@Url String url, @Body ApiRequest request);

    default Observable<ApiResponse<AccountExistBean>> checkAccountExist(ApiRequest request) {
        return checkAccountExist(ITApiUrlConfig.sAccountExist, request);
    }

    @POST
    Observable<ApiResponse<UserInfoData>> login(@Url String url, @Body ApiRequest request);

    default Observable<ApiResponse<UserInfoData>> loginVisit(ApiRequest request) {
        return login(ITApiUrlConfig.sAccountLoginVisitor, request);
    }

    default Observable<ApiResponse<UserInfoData>> loginQtt(ApiRequest request) {
        return login(ITApiUrlConfig.sAccountLoginQtt, request);
    }

    default Observable<ApiResponse<UserInfoData>> loginAuto(ApiRequest request) {
        return login(ITApiUrlConfig.sAccountAutoLogin, request);
    }

    default Observable<ApiResponse<UserInfoData>> loginByPhone(ApiRequest request) {
        return login(ITApiUrlConfig.sAccountLoginMobile, request);
    }

    default Observable<ApiResponse<UserInfoData>> loginOneKey(ApiRequest request) {
        return login(ITApiUrlConfig.sAccountLoginOneKey, request);
    }

    default Observable<ApiResponse<UserInfoData>> bindPhone(ApiRequest request) {
        return login(ITApiUrlConfig.sAccountBindMobile, request);
    }

    @POST
    Observable<ApiResponse<SmsInfo>> sendSms(@Url String url, @Body ApiRequest request);

    default Observable<ApiResponse<SmsInfo>> sendSms(ApiRequest request) {
        return sendSms(ITApiUrlConfig.sSendSms, request);
    }

    @POST
    Observable<ApiResponse<NewPrizeBean>> getNewMemberPrize(@Url String url, @Body ApiRequest request);

    default Observable<ApiResponse<NewPrizeBean>> getNewMemberPrize(ApiRequest request) {
        return getNewMemberPrize(ITApiUrlConfig.sAccountNewPrize, request);
    }

    @POST
    Observable<ApiResponse<LocationInfo>> locationByServer(@Url String url, @Body ApiRequest request);

    default Observable<ApiResponse<LocationInfo>> locationByServer(ApiRequest request) {
        return locationByServer(ITApiUrlConfig.sToolGetLocation, request);
    }

    @POST
    Observable<ApiResponse<NetInfo>> getIpOutside(@Url String url, @Body ApiRequest request);

    default Observable<ApiResponse<NetInfo>> getIpOutside(ApiRequest request) {
        return getIpOutside(ITApiUrlConfig.sToolGetIPOutside, request);
    }

    @POST
    Observable<ApiResponse<Object>> post(@Url String url, @Body ApiRequest request, @HeaderMap Map<String, String> headers);

    @POST
    Observable<String> postStr(@Url String url, @Body ApiRequest request);

    @POST
    Observable<String> postStr(@Url String url, @Body ApiRequest request, @HeaderMap Map<String, String> headers);

    @GET
    Observable<ApiResponse<Object>> get(@Url String url, @Header("Request-Info") String requestInfo,
                                        @QueryMap Map<String, Object> query, @HeaderMap Map<String, String> headers);

    @GET
    Observable<String> getStr(@Url String url, @Header("Request-Info") String requestInfo);

    /** Null params send none. */
    default Observable<String> getStr(String url, String requestInfo, Map<String, Object> query) {
        return getStr(url, requestInfo, query == null ? Collections.emptyMap() : query, Collections.emptyMap());
    }

    @GET
    Observable<String> getStr(@Url String url, @Header("Request-Info") String requestInfo,
                              @QueryMap Map<String, Object> query, @HeaderMap Map<String, String> headers);
}
