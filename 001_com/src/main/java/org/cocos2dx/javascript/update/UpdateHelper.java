/*
 * Detects that the installed version code has risen since the last stored value. When it has, it
 * deletes the hot-update search path entry from the jsb.sqlite store, then records the current
 * version code.
 */
package org.cocos2dx.javascript.update;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.lanrorex.basebiz.storage.sp.AppSPHolder;

public class UpdateHelper {

    public static final String SP_KEY_LAST_APP_VERSION = "SP_KEY_LAST_APP_VERSION";

    /**
     * 本地版本升级逻辑对比
     */
    public static void localVersionUpdate() {
        // -1 when nothing was stored, so the first run counts as an update for any version code of
        // 0 or more.
        int lastVersion = AppSPHolder.AppInfoSp.getInt(SP_KEY_LAST_APP_VERSION, -1);
        int curVersion = AppUtils.getAppVersionCode();

        // For example, stored 5 and current 6 triggers the reset. A downgrade from 6 to 5 does
        // not, but still stores 5.
        if (lastVersion < curVersion) {
            onAppUpdate();
        }
        AppSPHolder.AppInfoSp.put(SP_KEY_LAST_APP_VERSION, curVersion);
    }

    private static void onAppUpdate() {
        //清除热更新路径
        resetHotUpdate();
    }

    private static void resetHotUpdate() {
        String dbPath = PathUtils.getInternalAppDbPath("jsb.sqlite");
        try {
            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dbPath, null);
            // Removes the HotUpdateSearchPaths row from the data table. openOrCreateDatabase
            // creates an empty file if none exists, and a missing table raises SQLiteException, a
            // subclass of the SQLException caught here.
            final String sql = "delete from data where [key] = 'HotUpdateSearchPaths'";
            db.execSQL(sql);
        } catch (SQLException e) {
            LogUtils.w("resetHotUpdate", e);
            e.printStackTrace();
        }
    }
}
