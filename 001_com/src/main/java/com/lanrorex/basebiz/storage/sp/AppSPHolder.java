package com.lanrorex.basebiz.storage.sp;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.n0;

import org.json.JSONObject;

public class AppSPHolder {

    public static final n0 AccountSp = n0.i("account");

    public static final n0 AppInfoSp = n0.i("appinfo");

    public static final n0 StatSp = n0.i("stat");

    public static final n0 AdvSp = n0.i("adinfo");

    public static final n0 AdvConfig = n0.i("adconfig");

    public static final n0 TempSp = n0.i("temp");

    private static final String TODAY_DATA_KEY = "today_data";

    private static JSONObject TodayJson = null;


    public static JSONObject getTodayJson() {
        try {
            if (TodayJson == null) {
                TodayJson = new JSONObject(AppInfoSp.a(TODAY_DATA_KEY, "{}"));
            }
            String currentDate = TimeUtils.millis2String(TimeUtils.getNowMills(), "yyyy-MM-dd");
            // 日期变化时重置当天数据
            if (!ObjectUtils.equals((Object) TodayJson.optString("date"), (Object) currentDate)) {
                TodayJson = new JSONObject();
                TodayJson.put("date", currentDate);
                saveTodayJson();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (TodayJson == null) {
                TodayJson = new JSONObject();
            }
        }
        return TodayJson;
    }

    public static void putTodayJson(String key, Object value) {
        try {
            getTodayJson().put(key, value);
            saveTodayJson();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveTodayJson() {
        if (TodayJson != null) {
            AppInfoSp.b(TODAY_DATA_KEY, TodayJson.toString());
        }
    }


}
