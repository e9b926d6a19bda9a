package com.quaveza.gcenter.common.task.cards;

import android.content.Context;

import com.quaveza.gcenter.base.api.base.BasicApi;
import com.quaveza.gcenter.base.api.base.BasicResponse;
import com.quaveza.gcenter.base.api.base.IRequestCallback;
import com.quaveza.gcenter.common.api.GBaseApi;
import com.quaveza.gcenter.common.manager.GCUserInfoManager;
import com.quaveza.gcenter.common.task.base.CoinTask;

import java.util.HashMap;
import java.util.List;

/** The card tasks' calls: today's cards, finishing one, and the coins it paid. */
public class CardsTaskApi extends BasicApi {

    /** Today's cards and the seconds left to claim them. */
    public static class CardsTasksModel {
        public List<CoinTask> list;
        public int countDown;
    }

    public static void getCardsTasks(Context context, IRequestCallback<BasicResponse<CardsTasksModel>> callback) {
        callMethod(GBaseApi.url("/x/gapp/cards/list"), getHeaders(context), getNameValuePair(context, userParams()), callback, CardsTasksModel.class);
    }

    public static void finishCardsTask(Context context, int taskId, IRequestCallback<BasicResponse<Boolean>> callback) {
        HashMap<String, String> params = userParams();
        params.put("task_id", String.valueOf(taskId));
        callMethod(GBaseApi.url("/x/gapp/cards/finish"), getHeaders(context), getNameValuePair(context, params), callback, Boolean.class);
    }

    public static void getCardsTaskCoin(Context context, IRequestCallback<BasicResponse<CoinAddModel>> callback) {
        callMethod(GBaseApi.url("/x/gapp/cards/coin"), getHeaders(context), getNameValuePair(context, userParams()), callback, CoinAddModel.class);
    }

    private static HashMap<String, String> userParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("g_token", GCUserInfoManager.get().getGToken());
        return params;
    }
}
