/*
 * Stand-in for the iclicash ad SDK (not served): its incite page (small withdraw, float reward,
 * coupon centre). The user's task is done as the page opens: it asks the app for the special
 * reward when the app handed its IRequestReward, shows the app's answer, and broadcasts (locally)
 * that the task is complete.
 */
package com.iclicash.advlib.ui.front;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.iclicash.advlib.__remote__.ui.incite.common.IRequestReward;
import com.iclicash.advlib.__remote__.ui.incite.common.IRewardCallback;

public class InciteADActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView page = new TextView(this);
        page.setText(String.valueOf(getIntent().getData()));
        setContentView(page);
        Object hook = getIntent().getSerializableExtra(IRequestReward.class.getSimpleName());
        if (hook instanceof IRequestReward) {
            Bundle extra = new Bundle();
            extra.putString("special_reward", getIntent().getStringExtra("special_reward"));
            extra.putString("special_unit", getIntent().getStringExtra("special_unit"));
            askReward(this, (IRequestReward) hook, extra);
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(
                new Intent("com.iclicash.advlib.special_task").putExtra("status", "0"));
    }

    /** Asks the app for a reward and shows its answer (it may come from any thread). */
    public static void askReward(final Context context, IRequestReward hook, Bundle extra) {
        final Handler main = new Handler(Looper.getMainLooper());
        hook.requestReward(extra, new IRewardCallback() {
            @Override
            public void onSuccess(final Bundle answer) {
                main.post(() -> Toast.makeText(context, "Reward granted " + answer.getString("reward_num", ""), Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onFail(final Bundle answer) {
                main.post(() -> Toast.makeText(context, "Reward failed: " + answer.getString("errMessage"), Toast.LENGTH_SHORT).show());
            }
        });
    }
}
