package com.lanrorex.basebiz;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.StringUtils;
import com.lanrorex.basebiz.api.ITApiUrlConfig;
import com.lanrorex.basebiz.utils.EncryptUtil;
import com.lanrorex.game.R;

import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/** Starts the stand-in server and sets up the base libraries as the app's ApiConfig does. */
public final class Env {
    public static void start() {
        StandInServer.start();
        AppConfigs.APP_DEFAULT_CHANNEL = StringUtils.getString(R.string.default_channel);
        AppConfigs.APP_NAME_API = StringUtils.getString(R.string.app_name_api);
        EncryptUtil.setEncryptForType(1, new EncryptUtil("ENCRYPT_KEY_TYPE1_A_PLACEHOLDER", "ENCRYPT_KEY_TYPE1_B_PLACEHOLDER"));
        EncryptUtil.setEncryptForType(2, new EncryptUtil("ENCRYPT_KEY_TYPE2_A_PLACEHOLDER", "ENCRYPT_KEY_TYPE2_B_PLACEHOLDER"));
        ITApiUrlConfig.sUserDomain = StringUtils.getString(R.string.user_domain);
        ITApiUrlConfig.sToolDomain = StringUtils.getString(R.string.tool_domain);
        ITApiUrlConfig.init();
    }

    /** The first item of a call, failing after 30 s. */
    public static <T> T first(Observable<T> call) {
        return call.timeout(30, TimeUnit.SECONDS).blockingFirst();
    }

    /** Runs the main looper until the condition holds (20 s at most). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
