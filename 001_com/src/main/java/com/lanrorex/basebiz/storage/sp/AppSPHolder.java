/*
 * Holds named SPUtils preference stores as shared static instances, and keeps a per-day JSON
 * object in the appinfo store. getTodayJson loads the saved JSON on first use. When the object's
 * "date" field differs from the current yyyy-MM-dd string, it replaces the object with a new one
 * that holds only the new date, and saves it. putTodayJson writes one key through that path and
 * saves again, so stored values last only until the day changes.
 */
package com.lanrorex.basebiz.storage.sp;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;

import org.json.JSONObject;

public class AppSPHolder {

    public static final SPUtils AccountSp = SPUtils.getInstance("account");

    public static final SPUtils AppInfoSp = SPUtils.getInstance("appinfo");

    public static final SPUtils StatSp = SPUtils.getInstance("stat");

    public static final SPUtils AdvSp = SPUtils.getInstance("adinfo");

    public static final SPUtils AdvConfig = SPUtils.getInstance("adconfig");

    public static final SPUtils TempSp = SPUtils.getInstance("temp");

    private static final String TODAY_DATA_KEY = "today_data";

    /**
     * In-memory copy of the daily JSON. It stays null until the first getTodayJson call, and
     * saveTodayJson writes nothing while it is null.
     */
    private static JSONObject TodayJson = null;


    public static JSONObject getTodayJson() {
        try {
            if (TodayJson == null) {
                TodayJson = new JSONObject(AppInfoSp.getString(TODAY_DATA_KEY, "{}"));
            }
            String currentDate = TimeUtils.millis2String(TimeUtils.getNowMills(), "yyyy-MM-dd");
            // 日期变化时重置当天数据
            if (!ObjectUtils.equals(TodayJson.optString("date"), currentDate)) {
                TodayJson = new JSONObject();
                TodayJson.put("date", currentDate);
                saveTodayJson();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // If parsing the stored string threw before assignment, this falls back to an empty
            // object so callers never receive null; that object is not saved here.
            if (TodayJson == null) {
                TodayJson = new JSONObject();
            }
        }
        return TodayJson;
    }

    public static void putTodayJson(String key, Object value) {
        try {
            // Going through getTodayJson first means a write on a new day lands in the reset
            // object, not in the previous day's data.
            getTodayJson().put(key, value);
            saveTodayJson();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveTodayJson() {
        if (TodayJson != null) {
            AppInfoSp.put(TODAY_DATA_KEY, TodayJson.toString());
        }
    }


}
