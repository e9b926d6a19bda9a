/*
 * Stand-in server paths of the app layer (org.cocos2dx.javascript): the cloud switches
 * (/config/index), sent as the app reads them, one JSON text in cacheData. CLOUD holds the
 * switches the stand-in hands out; a run or a test may change them. The game centre's config of
 * the project's app gets the slots of the game's banner and feed ads.
 */
package server;

import com.google.gson.JsonObject;

public final class AppRoutes {
    public static final JsonObject CLOUD = new JsonObject();

    static {
        CLOUD.addProperty("showBannerAd", true);
        CLOUD.addProperty("showFeedAd", true);
        CLOUD.addProperty("showSplashAD", false);
        CLOUD.addProperty("interstitialAdPercentage", 0.5);
        CLOUD.addProperty("inviteTipImg", "");
    }

    static void register() {
        // registered after GameCenterRoutes, which knows only the project's app so far
        for (JsonObject app : GameCenterRoutes.APPS.values()) {
            JsonObject ads = app.getAsJsonObject("ad_config");
            ads.addProperty("banner_ad_slot", "slot-game-banner");
            ads.addProperty("extra", "{\"experiment-feed\":\"slot-game-feed\"}");
        }
        StandInServer.route("/config/index", UserToolRoutes.encrypted(params -> {
            JsonObject data = new JsonObject();
            data.addProperty("cacheData", CLOUD.toString());
            return StandInServer.ok(data);
        }));
    }
}
