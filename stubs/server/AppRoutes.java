/*
 * Stand-in server paths of the app layer (org.cocos2dx.javascript, HabityApiUrl): the cloud
 * switches (/config/index), sent as the app reads them, one JSON text in cacheData (CLOUD holds
 * them; a run or a test may change them); the update check against RELEASE (/android/index) and
 * its APK (/download/game.apk); the start report (/channel/app_start); the ad reports
 * (/log/ad/collect/qtt); the video callbacks and rewards (/video/*: coins kept per uid); the log
 * batches. The game centre's config of the project's app gets the slots of the game's ads.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class AppRoutes {
    public static final JsonObject CLOUD = new JsonObject();
    /** The app's newest release: offered to an app whose version code (appverint) is lower. */
    public static final JsonObject RELEASE = new JsonObject();
    /** Coins each uid got from video rewards. */
    private static final Map<String, Integer> GOLD = new ConcurrentHashMap<>();
    /** Uids whose first rewarded video was reported (that report flags the register event). */
    private static final Set<String> WATCHED = ConcurrentHashMap.newKeySet();
    private static final int REFUSED = 1;

    static {
        CLOUD.addProperty("showBannerAd", true);
        CLOUD.addProperty("showFeedAd", true);
        CLOUD.addProperty("showSplashAD", false);
        CLOUD.addProperty("interstitialAdPercentage", 0.5);
        CLOUD.addProperty("inviteTipImg", "");
        RELEASE.addProperty("version_int", 2);
        RELEASE.addProperty("up_type", 1);
        RELEASE.addProperty("up_version", "1.1.0");
        RELEASE.addProperty("desc", "新关卡上线");
    }

    static void register() {
        // registered after GameCenterRoutes, which knows only the project's app so far
        for (JsonObject app : GameCenterRoutes.APPS.values()) {
            JsonObject ads = app.getAsJsonObject("ad_config");
            ads.addProperty("banner_ad_slot", "slot-game-banner");
            ads.addProperty("video_ad_slot", "slot-game-video");
            ads.addProperty("screen_ad_slot", "slot-game-splash");
            ads.addProperty("extra", "{\"experiment-feed\":\"slot-game-feed\",\"interaction_slotid\":\"slot-game-inter\","
                    + "\"small_amount_withdraw\":\"{\\\"adslotid\\\":\\\"slot-game-ka\\\"}\"}");
        }
        route("/config/index", p -> {
            JsonObject data = new JsonObject();
            data.addProperty("cacheData", CLOUD.toString());
            return StandInServer.ok(data);
        });
        route("/android/index", p -> {
            JsonObject data = new JsonObject();
            if (p.get("appverint").getAsInt() < RELEASE.get("version_int").getAsInt()) {
                data.add("up_type", RELEASE.get("up_type"));
                data.add("up_version", RELEASE.get("up_version"));
                data.add("desc", RELEASE.get("desc"));
                data.addProperty("down_address", StandInServer.BASE + "/download/game.apk");
            } else {
                data.addProperty("up_type", -1);
            }
            return StandInServer.ok(data);
        });
        StandInServer.route("/download/game.apk", request ->
                ("release " + RELEASE.get("up_version").getAsString() + "\n").repeat(2000).getBytes(StandardCharsets.UTF_8));
        route("/channel/app_start", p -> {
            if (!p.has("start_way")) {
                return StandInServer.fail(REFUSED, "缺少start_way");
            }
            JsonObject platform = new JsonObject();
            platform.addProperty("gc", 1);
            JsonObject data = new JsonObject();
            data.add("platform", platform);
            return StandInServer.ok(data);
        });
        route("/log/ad/collect/qtt", p -> p.has("advtype") && p.has("type") && p.has("position")
                ? StandInServer.ok(new JsonObject()) : StandInServer.fail(REFUSED, "缺少参数"));
        route("/video/show", p -> withUid(p, uid -> {
            JsonObject data = new JsonObject();
            data.addProperty("callback_flag", WATCHED.add(uid));
            return StandInServer.ok(data);
        }));
        route("/video/depth_video_reward", p -> withUid(p, uid -> reward(uid, 100)));
        route("/video/super_video_reward", p -> withUid(p, uid -> reward(uid, 200)));
        route("/video/demo_add_reward", p -> withUid(p, uid -> reward(uid, 50)));
        route("/log/app/activity/add/batch", AppRoutes::batch);
        route("/log/app/onlinetime/add/batch", AppRoutes::batch);
    }

    private static void route(String path, java.util.function.Function<JsonObject, String> answer) {
        StandInServer.route(path, UserToolRoutes.encrypted(answer));
    }

    private static String withUid(JsonObject params, java.util.function.Function<String, String> answer) {
        JsonElement uid = params.get("uid");
        return uid == null || uid.isJsonNull() || uid.getAsString().isEmpty()
                ? StandInServer.fail(REFUSED, "请先登录") : answer.apply(uid.getAsString());
    }

    private static String reward(String uid, int gold) {
        JsonObject data = new JsonObject();
        data.addProperty("gold", gold);
        data.addProperty("revenue_gold", GOLD.merge(uid, gold, Integer::sum));
        return StandInServer.ok(data);
    }

    /** A batch of log rows: accepted when it holds rows. */
    private static String batch(JsonObject params) {
        JsonElement rows = params.get("data");
        if (rows == null || !rows.isJsonArray() || rows.getAsJsonArray().size() == 0) {
            return StandInServer.fail(REFUSED, "没有日志");
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", rows.getAsJsonArray().size());
        return StandInServer.ok(data);
    }
}
