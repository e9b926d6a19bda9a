/*
 * Wraps one shared generated service so callers get RxJava Observables for account, SMS, location
 * and generic HTTP calls. Each method builds an ApiRequest, fills it with fixed keys plus any
 * caller-supplied params, and returns the matching service call unchanged. The login and
 * bind-phone methods also attach a doOnNext that stores the returned user data through
 * AccountManager, but only on responses that succeeded with data. Each of these passes its own
 * integer to saveAccountInfo. The generic post/get/postStr/getStr methods instead take a
 * caller-built ApiRequest, set its common-params flag and forward its headers.
 */
package com.lanrorex.basebiz.api

import com.blankj.utilcode.util.GsonUtils
import com.lanrorex.basebiz.account.AccountManager
import com.lanrorex.basebiz.account.bean.AccountExistBean
import com.lanrorex.basebiz.account.bean.NewPrizeBean
import com.lanrorex.basebiz.account.bean.UserInfoData
import com.lanrorex.basebiz.location.LocationInfo
import com.lanrorex.basebiz.location.NetInfo
import com.lanrorex.basebiz.verify.bean.SmsInfo
import io.reactivex.rxjava3.core.Observable

/**
 *
 * @describe   公共api
 */

object CommonApi {
    /**
     * Created once when the object is first initialized; every method in the object shares this
     * instance.
     */
    val sApiService = ServiceGenerator.generatorService(APIService::class.java)
    val TAG = "Api"
    /*账号关联的token相关--------------------------------------------------------------------*/
    @JvmStatic
    fun accountExist(
        accountName: String,
        userType: Int
    ): Observable<ApiResponse<AccountExistBean>> {
        val request = ApiRequest()
        request.put("accountname", accountName)
        // userType is sent as its decimal text, so 3 goes out as "3".
        request.put("usertype", userType.toString())
        return sApiService.checkAccountExist(request)
    }

    @JvmStatic
    @JvmOverloads
    fun loginVisit(params: Map<String, Any?>? = null): Observable<ApiResponse<UserInfoData>> {  //游客登录
        val request = ApiRequest()
        // A null params map leaves the request with no keys of its own; otherwise every entry is
        // copied in with putAll.
        params?.let {
            request.putAll(params)
        }
        return sApiService.loginVisit(request)
            .doOnNext { userApiResponse ->
                if (userApiResponse.isSucceedWithData()) {
                    AccountManager.getInstance().saveAccountInfo(userApiResponse.data, 8)
                }
            }

    }

    @JvmStatic
    fun loginQtt(
        platform: String,
        ticket: String,
        params: Map<String, Any?>?
    ): Observable<ApiResponse<UserInfoData>> {
        val request = ApiRequest()
        request.put("platform",platform)
        request.put("ticket",ticket)
        // Caller params are added after the fixed platform and ticket keys.
        params?.let { request.putAll(it) }
        return sApiService.loginQtt(request).doOnNext {
            if (it.isSucceedWithData()) {
                AccountManager.getInstance().saveAccountInfo(it.data, 9)
            }
        }
    }

    @JvmStatic
    @JvmOverloads
    fun loginAuto(params: Map<String, Any?>? = null): Observable<ApiResponse<UserInfoData>> {
        val request = ApiRequest()
        params?.let {
            request.putAll(params)
        }
        return sApiService.loginAuto(request)
            .doOnNext { userApiResponse ->
                if (userApiResponse.isSucceedWithData()) {
                    // Auto login stores with 7, visitor login with 8 and the ticket-based login
                    // with 9.
                    AccountManager.getInstance().saveAccountInfo(userApiResponse.data, 7)
                }
            }

    }

    @JvmStatic
    @JvmOverloads
    fun loginByPhone(
        mobile: String,
        smsCode: String,
        fromVisitor: String,
        reRegisterConfirm: Int,
        params: Map<String, Any?>? = null
    ): Observable<ApiResponse<UserInfoData>> {
        val request = ApiRequest()
        request.put("mobile", mobile)
        request.put("sms_code", smsCode)
        request.put("from_visitor", fromVisitor)
        // reRegisterConfirm is an Int here, while loginOneKeyJPush takes its re_register_confirm
        // as a String.
        request.put("re_register_confirm", reRegisterConfirm)
        params?.let { request.putAll(it) }
        return sApiService.loginByPhone(request).doOnNext {
            if (it.isSucceedWithData()) {
                AccountManager.getInstance().saveAccountInfo(it.data, 6)
            }
        }
    }

    @JvmStatic
    fun loginOneKeyMob(
        loginToken: String,
        opToken: String,
        operator: String,
        params: Map<String, Any?>?
    ): Observable<ApiResponse<UserInfoData>> {
        val request = ApiRequest()
        // Unlike the other login methods, params go in before the fixed keys here.
        params?.let { request.putAll(it) }

        request.put("token", loginToken)
        request.put("opToken", opToken)
        request.put("operator", operator)
        // loginOneKeyMob and loginOneKeyJPush both call the same loginOneKey endpoint but send
        // different key sets. Both save with 6, the same value loginByPhone uses.
        return sApiService.loginOneKey(request).doOnNext {
            if (it.isSucceedWithData()) {
                AccountManager.getInstance().saveAccountInfo(it.data, 6)
            }
        }
    }

    @JvmStatic
    fun loginOneKeyJPush(
        loginToken: String,
        from_visitor: String,
        re_register_confirm: String,
        params: Map<String, Any?>?
    ): Observable<ApiResponse<UserInfoData>> {
        val request = ApiRequest()
        request.put("loginToken", loginToken)
        request.put("from_visitor", from_visitor)
        request.put("re_register_confirm", re_register_confirm)
        params?.let { request.putAll(it) }
        return sApiService.loginOneKey(request).doOnNext {
            if (it.isSucceedWithData()) {
                AccountManager.getInstance().saveAccountInfo(it.data, 6)
            }
        }
    }

    @JvmStatic
    fun bindPhone(
        mobile: String,
        smsCode: String,
        fromVisitor: String,
    ): Observable<ApiResponse<UserInfoData>> {
        val request = ApiRequest()
        request.put("mobile", mobile)
        request.put("sms_code", smsCode)
        request.put("from_visitor", fromVisitor)
        // Binding takes no extra params map and stores the result with 1 rather than a login
        // value.
        return sApiService.bindPhone(request).doOnNext {
            if (it.isSucceedWithData()) {
                AccountManager.getInstance().saveAccountInfo(it.data, 1)
            }
        }
    }

    @JvmStatic
    @JvmOverloads
    fun sendSms(
        mobile: String,
        smsType: String,
        params: Map<String, Any?>? = null,
    ): Observable<ApiResponse<SmsInfo>> {
        val request = ApiRequest()
        request.put("mobile", mobile)
        request.put("sms_type", smsType)
        params?.let { request.putAll(it) }
        return sApiService.sendSms(request)
    }

    @JvmStatic
    fun getNewMemberPrize(): Observable<ApiResponse<NewPrizeBean>> {
        val request = ApiRequest()
        // Sent with a fresh request and no keys of its own.
        return sApiService.getNewMemberPrize(request)
    }

    @JvmStatic
    fun getServerLocation(): Observable<ApiResponse<LocationInfo>> {
        // Uses the ApiRequest(2) constructor, the same one getIPOutside uses.
        val request = ApiRequest(2)
        return sApiService.locationByServer(request)
    }

    /*外网IP*/
    @JvmStatic
    fun getIPOutside(): Observable<ApiResponse<NetInfo>> {
        val request = ApiRequest(2)
        return sApiService.getIpOutside(request)
    }


    /**
     * get与post请求方式有差别，post请求有且仅有一个对于body请求体游客参数，所以第二个参数传递游客请求数据的json字符串以作body
     * post
     */
    @JvmStatic
    fun post(
        url: String,
        request: ApiRequest,
        needCommonParams: Boolean = false
    ): Observable<ApiResponse<Any>> {
        // The flag is written into the caller's request object, so it stays set if that object is
        // reused. Without @JvmOverloads, Java callers must pass all three arguments.
        request.setNeedCommonParams(needCommonParams)
        return sApiService.post(url, request, request.getHeaders())
    }

    @JvmStatic
    fun postStr(url: String): Observable<String> {
        // This overload sets no common-params flag and passes no headers, unlike the
        // three-argument postStr.
        var request = ApiRequest()
        return sApiService.postStr(url, request)
    }

    @JvmStatic
    fun postStr(
        url: String,
        request: ApiRequest,
        needCommonParams: Boolean = false
    ): Observable<String> {
        request.setNeedCommonParams(needCommonParams)
        return sApiService.postStr(url, request, request.getHeaders())
    }

    @JvmStatic
    fun get(
        url: String,
        request: ApiRequest,
        needCommonParams: Boolean = false
    ): Observable<ApiResponse<Any>> {
        // The flag is set before getAllParams and getHeaders are read, so both reflect it.
        request.setNeedCommonParams(needCommonParams)
        // The GET path sends GsonUtils.toJson(request), the merged getAllParams() map and the
        // headers as separate arguments, rather than the request body that post uses.
        return sApiService.get(url, GsonUtils.toJson(request), request.getAllParams(), request.getHeaders())
    }

    /**
     * 如果是@url 方式的动态传参，需要设置 otherKeyValue为null，Retrofit会认为是end Point
     */
    @JvmStatic
    fun getStr(url: String): Observable<String> {
        return sApiService.getStr(url, "")
    }

    /**
     * 如果是@URL 方式，params为null,否则用get
     */
    @JvmStatic
    fun getStr(url: String, params: Map<String, Any?>?): Observable<String> {
        // Same endpoint call as the single-argument getStr, plus a params map that may be null.
        return sApiService.getStr(url, "", params)
    }

    @JvmStatic
    fun getStr(
        url: String,
        request: ApiRequest,
        needCommonParams: Boolean = false,
    ): Observable<String> {
        // Mirrors get, but the service returns the raw response text instead of a parsed
        // ApiResponse.
        request.setNeedCommonParams(needCommonParams)
        return sApiService.getStr(url, GsonUtils.toJson(request), request.getAllParams(), request.getHeaders())
    }
}
