package com.lanrorex.basebiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.basebiz.account.bean.UserAccountEvent;
import com.lanrorex.basebiz.account.bean.UserInfoData;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiRequest;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.ApiResultObserver;
import com.lanrorex.basebiz.api.CommonApi;

import io.reactivex.rxjava3.core.Observable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import server.StandInServer;
import server.UserToolRoutes;

@RunWith(RobolectricTestRunner.class)
public class ApiTest {
    private static final String MOBILE = "13800138000";

    @Before
    public void setUp() {
        Env.start();
    }

    @Test
    public void encryptedPostWithCommonParamsRetriesAnHttpErrorAndDecryptsTheReply() {
        AtomicInteger tries = new AtomicInteger();
        StandInServer.Handler echo = UserToolRoutes.encrypted(params -> StandInServer.ok(params));
        StandInServer.route("/test/flaky", request -> tries.incrementAndGet() == 1
                ? new StandInServer.Response(503, "busy".getBytes(), "text/plain") : echo.handle(request));

        ApiRequest request = new ApiRequest(1, 2).put("game", "snake");
        ApiResponse<Object> response = Env.first(CommonApi.post(StandInServer.BASE + "/test/flaky", request, true));

        assertEquals(2, tries.get());
        assertTrue(StandInServer.LOG.get(StandInServer.LOG.size() - 1).text().startsWith("params="));
        Map<?, ?> echoed = (Map<?, ?>) response.getData();
        assertEquals("snake", echoed.get("game"));
        assertEquals("Android", echoed.get("os"));
        assertEquals("lanrorex_game", echoed.get("appname"));
    }

    @Test
    public void loginsSaveTheAccountAndPostAccountEvents() throws Exception {
        List<Integer> events = new ArrayList<>();
        AccountManager.getInstance().observeAccountEvent(event -> events.add(event.eventType));

        Env.first(CommonApi.sendSms(MOBILE, "login"));
        String code = UserToolRoutes.SMS.get(MOBILE);
        assertFalse(Env.first(CommonApi.loginByPhone(MOBILE, "x" + code, "0", 0)).isSucceed());
        ApiResponse<UserInfoData> phone = Env.first(CommonApi.loginByPhone(MOBILE, code, "0", 0));
        assertTrue(phone.isSucceedWithData());
        assertEquals(MOBILE, AccountManager.getInstance().getMobile());
        assertEquals(phone.getData().getLogin_token(), AccountManager.getInstance().getLoginToken());
        assertFalse(AccountManager.getInstance().isVisitor());
        assertEquals("138****8000", AccountManager.getInstance().getAccountInfo().getNickName());
        assertTrue(Env.first(CommonApi.accountExist(MOBILE, 1)).getData().isIs_exists());

        String uid = AccountManager.getInstance().getUid();
        Env.first(CommonApi.loginAuto());
        assertEquals(uid, AccountManager.getInstance().getUid());
        Env.await(() -> events.size() >= 2);

        AccountManager.getInstance().logOut();
        assertNull(AccountManager.getInstance().getLoginToken());
        Env.first(CommonApi.loginVisit());
        assertTrue(AccountManager.getInstance().isVisitor());

        Env.await(() -> events.size() >= 4);
        assertEquals(List.of(6, 7, AccountManager.EVENT_LOGOUT, 8), events);
    }

    @Test
    public void postGetAndRawStringCallsReachTheServer() {
        assertEquals("127.0.0.1", Env.first(CommonApi.getIPOutside()).getData().ip);

        JsonObject data = new JsonObject();
        data.addProperty("accountname", "nobody");
        data.addProperty("usertype", "1");
        ApiResponse<Object> got = Env.first(CommonApi.get(StandInServer.BASE + "/account/accountname_isexists",
                new ApiRequest().put(data), true));
        assertEquals(Boolean.FALSE, ((Map<?, ?>) got.getData()).get("is_exists"));
        assertEquals("nobody", StandInServer.LOG.get(StandInServer.LOG.size() - 1).query.get("accountname"));

        String posted = Env.first(CommonApi.postStr(StandInServer.BASE + "/tool/get_ip", new ApiRequest(), true));
        assertTrue(posted, posted.contains("\"ip\":\"127.0.0.1\""));
        assertTrue(Env.first(CommonApi.getStr(StandInServer.BASE + "/tool/get_ip")).contains("127.0.0.1"));
    }

    /** Subscribes and waits for the observer to finish; returns the error it got, if any. */
    private static ApiException observe(Observable<? extends ApiResponse<?>> call) throws Exception {
        ApiException[] error = {null};
        AtomicInteger finished = new AtomicInteger();
        call.subscribe(new ApiResultObserver<ApiResponse<?>>(null, false) {
            @Override
            protected void onError(@NonNull ApiException e) {
                error[0] = e;
            }

            @Override
            protected void onResult(@NonNull ApiResponse<?> rsp) {
            }

            @Override
            protected void onFinish() {
                finished.incrementAndGet();
            }
        });
        Env.await(() -> finished.get() == 1);
        return error[0];
    }

    @Test
    public void resultObserverMapsErrorsAndLogsOutWhenTheTokenIsInvalid() throws Exception {
        StandInServer.route("/test/text", request -> "{\"code\":\"wrong\"}");
        assertEquals(ApiException.CONNECT_ERROR, observe(CommonApi.post("http://localhost:1/x", new ApiRequest(), false)).getCode());
        assertEquals(ApiException.PARSE_ERROR, observe(CommonApi.post(StandInServer.BASE + "/test/text", new ApiRequest(), false)).getCode());
        ApiException notFound = observe(CommonApi.post(StandInServer.BASE + "/test/none", new ApiRequest(), false));
        assertEquals(404, notFound.getCode());
        assertEquals("网络请求失败，请稍后重试", notFound.getDisplayMessage());

        Env.first(CommonApi.loginVisit());
        StandInServer.route("/test/expired", UserToolRoutes.encrypted(params -> StandInServer.fail(-1001, "expired")));
        assertNull(observe(CommonApi.post(StandInServer.BASE + "/test/expired", new ApiRequest(), true)));
        assertFalse(AccountManager.getInstance().isUserLogin());
    }
}
