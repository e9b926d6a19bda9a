/*
 * Stand-in server paths of the app layer (org.cocos2dx.javascript): the cloud switches
 * (/config/index), sent as the app reads them, one JSON text in cacheData. CLOUD holds the
 * switches the stand-in hands out; a run or a test may change them.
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
        StandInServer.route("/config/index", UserToolRoutes.encrypted(params -> {
            JsonObject data = new JsonObject();
            data.addProperty("cacheData", CLOUD.toString());
            return StandInServer.ok(data);
        }));
    }
}
