package com.quaveza.gcenter.common.task.cards;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvarel.framework.core.utils.PreferenceUtil;
import com.quaveza.gcenter.base.api.base.BasicApiException;
import com.quaveza.gcenter.base.api.base.BasicResponse;
import com.quaveza.gcenter.base.api.base.IRequestCallback;
import com.quaveza.gcenter.base.utils.EventUtils;
import com.quaveza.gcenter.common.task.base.DisplayUtil;

import java.util.HashMap;

/**
 * Today's cards face down; a tap turns that card (its task opens) and shows the others. When the
 * task is paid, the day's cards are done and the view closes.
 */
public class CardsTaskView extends FrameLayout implements CardListener {
    private static final int CARDS = 3;
    private final CardTaskView[] cards = new CardTaskView[CARDS];
    private final TextView close;
    private boolean opened;

    public CardsTaskView(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView title = new TextView(context);
        title.setText("翻卡赢金币");
        title.setTextColor(Color.WHITE);
        title.setTextSize(22);
        root.addView(title);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < CARDS; i++) {
            cards[i] = new CardTaskView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.dip2px(102), DisplayUtil.dip2px(130));
            params.setMargins(DisplayUtil.dip2px(5), DisplayUtil.dip2px(20), DisplayUtil.dip2px(5), 0);
            final int index = i;
            cards[i].setOnClickListener(v -> open(index));
            row.addView(cards[i], params);
        }
        root.addView(row);
        close = new TextView(context);
        close.setText("关闭");
        close.setTextColor(Color.WHITE);
        close.setPadding(DisplayUtil.dip2px(20), DisplayUtil.dip2px(20), DisplayUtil.dip2px(20), DisplayUtil.dip2px(20));
        root.addView(close);
        addView(root, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        load();
    }

    public void setCloseClickListener(OnClickListener listener) {
        close.setOnClickListener(listener);
    }

    private void load() {
        CardsTaskApi.getCardsTasks(getContext(), new IRequestCallback<BasicResponse<CardsTaskApi.CardsTasksModel>>() {
            @Override
            public void onSuccess(BasicResponse<CardsTaskApi.CardsTasksModel> response) {
                if (response.data == null || response.data.list == null) {
                    return;
                }
                for (int i = 0; i < CARDS && i < response.data.list.size(); i++) {
                    cards[i].setTask(response.data.list.get(i), true, response.data.countDown);
                }
            }

            @Override
            public void onFailed(BasicApiException e) {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /** The tapped card opens with its task; the others turn to show what they held. */
    private void open(int index) {
        if (opened || cards[index].getTask() == null) {
            return;
        }
        opened = true;
        for (int i = 0; i < CARDS; i++) {
            if (i == index) {
                cards[i].openCard(true, 0, true, this);
            } else if (cards[i].getTask() != null) {
                cards[i].openCard(false, 1, false, null);
            }
        }
    }

    @Override
    public void onCardOpen(int taskId) {
        HashMap<String, String> extra = new HashMap<>();
        extra.put("task_id", String.valueOf(taskId));
        EventUtils.trackEvent("Task/Cards", "card", "open", extra);
    }

    @Override
    public void onCardTaskFinished(int coins) {
        PreferenceUtil.putBoolean(getContext(), CardsManager.getKeyCardsTaskDone(), true);
        close.performClick();
    }
}
