/*
 * Builds request parameters and returns Observables from one shared HabityApiService for update
 * checks, event logs, activation, cloud control, ad reports and ad rewards. Each method creates a
 * new ApiRequest, fills it from the caller's map or named fields, sometimes sets totalTryTimes,
 * and returns the service's Observable without subscribing to it. cloudControl is the only method
 * that does more: it saves each successful response to ApiCacheManager as it passes through.
 */
package cn.torsavex.manage.api

import com.lanrorex.basebiz.api.ApiCacheManager
import com.lanrorex.basebiz.api.ApiRequest
import com.lanrorex.basebiz.api.ApiResponse
import com.lanrorex.basebiz.api.ServiceGenerator
import com.lanrorex.basebiz.api.bean.EmptyData
import com.lanrorex.basebiz.cloud.bean.CloudControlBean
import com.lanrorex.habity.api.HabityApiService
import com.quaveza.gcenter.sdk.GCenterSDK
import io.reactivex.rxjava3.core.Observable
import kotlin.jvm.JvmStatic
import org.cocos2dx.javascript.api.HabityApiUrl
import org.cocos2dx.javascript.model.AdCollectBean
import org.cocos2dx.javascript.model.AdRewardBean
import org.cocos2dx.javascript.model.AppStartBean
import org.cocos2dx.javascript.stats.applog.bean.OnlineLogBean
import org.cocos2dx.javascript.update.UpdateBean

object HabityApi {
    /**
     * Created once, when the object is first used, and shared by every method below.
     */
    private val sHabityApiService = ServiceGenerator.generatorService(HabityApiService::class.java)
    /**
     * 检测更新
     */
    @JvmStatic
    fun getUpdate(): Observable<ApiResponse<UpdateBean>> {
        // No extra fields are added, so the request carries only what ApiRequest(2) sets up.
        val apiParams = ApiRequest(2)
        return sHabityApiService.getUpdate(apiParams)
    }

    /**
     * 埋点数据上传
     */
    @JvmStatic
    fun buriedPoint(hashMap: MutableMap<String, Any>): Observable<ApiResponse<Any>> {
        val apiParams = ApiRequest(2)
        // Every entry of the caller's map goes into the request, so the caller decides which event
        // fields are sent.
        apiParams.putAll(hashMap)
        return sHabityApiService.buriedPoint(apiParams)
    }

    @JvmStatic
    fun updataAppStart(hashMap: MutableMap<String, String>): Observable<ApiResponse<Any>> {
        val apiParams = ApiRequest(2)
        apiParams.putAll(hashMap)
        return sHabityApiService.updataAppStart(apiParams)
    }

    @JvmStatic
    fun updataOnlineTime(hashMap: MutableMap<String, List<OnlineLogBean>>): Observable<ApiResponse<Any>> {
        val apiParams = ApiRequest(2)
        apiParams.putAll(hashMap)
        return sHabityApiService.updataOnlineTime(apiParams)
    }

    /**
     * 激活
     */
    @JvmStatic
    fun appStart(params: Map<String, Any>): Observable<ApiResponse<AppStartBean>> {
        // Unlike most methods here, this uses the no-argument ApiRequest and allows 5 total tries
        // instead of 3.
        val apiParams = ApiRequest()
        apiParams.putAll(params)
        apiParams.totalTryTimes = 5
        return sHabityApiService.appStart(apiParams)
    }

    /**
     * 云控接口
     */
    @JvmStatic
    fun cloudControl(): Observable<ApiResponse<CloudControlBean>> {
        val apiParams = ApiRequest(2)
        return sHabityApiService.appCloudControl(apiParams)
                .doOnNext { response ->
                    if (response.isSucceed()) {
                        // Only responses where isSucceed() is true are cached, so a failed call
                        // leaves any earlier cached value under sCloudControl in place. doOnNext
                        // runs before downstream observers get the response.
                        ApiCacheManager.get().saveCache(HabityApiUrl.sCloudControl, response)
                    }
                }

    }

    @JvmStatic
    fun reportAd(advType: String, eventType: String, posId: String, error: String?): Observable<ApiResponse<EmptyData>> {
        val apiParams = ApiRequest(2)
        apiParams.put("advtype", advType)
        apiParams.put("position", posId)
        apiParams.put("type", eventType)
        // errorcode is only sent when error is non-null, so success events carry just advtype,
        // position and type.
        error?.let {
            apiParams.put("errorcode", it)
        }
        return sHabityApiService.reportAd(apiParams)
    }

    @JvmStatic
    fun getSuperVideoReward(): Observable<ApiResponse<AdRewardBean>> {
        // The three reward methods differ only in the endpoint they call. Each uses the
        // no-argument request and allows 3 total tries.
        val apiParams = ApiRequest()
        apiParams.totalTryTimes = 3
        return sHabityApiService.getSuperVideoReward(apiParams)
    }

    @JvmStatic
    fun getDeepVideoReward(): Observable<ApiResponse<AdRewardBean>> {
        val apiParams = ApiRequest()
        apiParams.totalTryTimes = 3
        return sHabityApiService.getDeepVideoReward(apiParams)
    }

    @JvmStatic
    fun getDeepInspireReward(): Observable<ApiResponse<AdRewardBean>> {
        val apiParams = ApiRequest()
        apiParams.totalTryTimes = 3
        return sHabityApiService.getDeepInspireReward(apiParams)
    }

    @JvmStatic
    fun sendAdvVideoClickCallBack(): Observable<ApiResponse<Any>> {
        val apiParams = ApiRequest()
        apiParams.totalTryTimes = 3
        return sHabityApiService.sendAdvVideoClickCallBack(apiParams)
    }

    @JvmStatic
    fun sendAdvVideoShowCallBack(adtype: String?, tagid: String?): Observable<ApiResponse<AdCollectBean>> {
        // Sends adtype and tagid to the same sendAdvVideoCallBack endpoint that the Qtt variant
        // uses below.
        val apiParams = ApiRequest(1)
        apiParams.put("adtype", adtype)
        apiParams.put("tagid", tagid)
        apiParams.totalTryTimes = 3
        return sHabityApiService.sendAdvVideoCallBack(apiParams)
    }

    @JvmStatic
    fun sendAdvVideoShowCallBackQtt(position: String?, rate: Double): Observable<ApiResponse<AdCollectBean>> {
        val apiParams = ApiRequest(1)
        apiParams.put("position", position)
        apiParams.put("rate", rate)
        // tk and tuid are read from the GCenterSDK instance on each call, so the request carries
        // their values at that moment.
        apiParams.put("tk", GCenterSDK.getInstance().tk)
        apiParams.put("tuid", GCenterSDK.getInstance().tUid)
        apiParams.totalTryTimes = 3
        return sHabityApiService.sendAdvVideoCallBack(apiParams)
    }
}
