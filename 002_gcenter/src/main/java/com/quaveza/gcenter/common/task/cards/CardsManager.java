/*
 * Builds the preference keys for the card task's last opened id, round and done flag. Each key
 * joins a fixed prefix, the current member id and the day key. This keeps values apart per member
 * and per day, and once the day key changes, earlier values are no longer read.
 */
package com.quaveza.gcenter.common.task.cards;

import com.quaveza.gcenter.sdk.GCenterSDK;
import com.quaveza.gcenter.sdk.utils.DateAndTimeUtils;

public class CardsManager {
    private static final String KEY_CARDS_LAST_ID = "key_cards_last_id";
    private static final String KEY_CARDS_TASK_ROUND = "key_cards_task_round";
    private static final String KEY_CARDS_TASK_DONE = "key_cards_task_done";

    public static String getKeyCardsLastId() {
        return KEY_CARDS_LAST_ID + GCenterSDK.getInstance().getIProviderHelper().getMemberId() + DateAndTimeUtils.getDayKey();
    }

    public static String getKeyCardsTaskRound() {
        return KEY_CARDS_TASK_ROUND + GCenterSDK.getInstance().getIProviderHelper().getMemberId() + DateAndTimeUtils.getDayKey();
    }

    public static String getKeyCardsTaskDone() {
        return KEY_CARDS_TASK_DONE + GCenterSDK.getInstance().getIProviderHelper().getMemberId() + DateAndTimeUtils.getDayKey();
    }
}
