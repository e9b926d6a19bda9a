/*
 * Stores ad-slot action records in the app_act_log SQLite table and reads them back oldest first.
 * One instance, built on the application context, wraps AppLogDbHelper, and every method calls
 * closeDatabase in finally. Because row ids increase, queryLog(n) and deleteLog(n) cover the same
 * oldest n rows if no other delete runs between them, so callers can read a batch and then remove
 * it. insetLog and deleteLog are synchronized on the instance; queryLog and queryLogNumber are
 * not.
 */
package org.cocos2dx.javascript.stats.applog.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.cocos2dx.javascript.stats.applog.bean.AppActBean;

public class AppActLogDao {

    /**
     * Each row keeps the event time twice: date as formatted text and timestamp as whole seconds;
     * AppActBean's userinfo, count and batchts have no column.
     */
    public static final String CREATE_TABLE = "create table app_act_log(" +
            "id  integer primary key autoincrement not null," +
            "date text," +
            "timestamp integer," +
            "actentryid text," +
            "entrytype text," +
            "visitplatform text," +
            "actid text," +
            "subactid text," +
            "materialid text," +
            "type text)";

    public static final String TABLE = "app_act_log";
    private static final String ITEM_ROW_ID = "id";
    private static final String ITEM_DATE = "date";
    private static final String ITEM_TIMESTAMP = "timestamp";
    private static final String ITEM_ACTENTRYID = "actentryid";
    private static final String ITEM_ENTRYTYPE = "entrytype";
    private static final String ITEM_VISITPLATFORM = "visitplatform";
    private static final String ITEM_ACTID = "actid";
    private static final String ITEM_SUBACTID = "subactid";
    private static final String ITEM_MATERIALID = "materialid";
    private static final String ITEM_TYPE = "type";
    private static AppActLogDao mInstance = null;
    private AppLogDbHelper helper;
    /**
     * The pattern has two spaces between the date and the time; this shared formatter is used only
     * in insetLog, which is synchronized.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");

    private AppActLogDao(Context context) {
        helper = AppLogDbHelper.getInstance(context);
    }

    /**
     * Only the first caller's context is used, converted to its application context; later calls
     * get the existing instance and their argument goes unused.
     */
    public static AppActLogDao getInstance(Context context) {
        if (mInstance == null) {
            synchronized (AppActLogDao.class) {
                if (mInstance == null) {
                    mInstance = new AppActLogDao(context.getApplicationContext());
                }
            }
        }
        return mInstance;
    }

    /**
     * Inserts one row stamped with the current time; the date and timestamp columns come from the
     * same millisecond value, e.g. 1234567890123 ms gives timestamp 1234567890. Failures are
     * printed and swallowed, so callers get no signal when a row is not stored.
     */
    public synchronized void insetLog(AppActBean app) {
        try {
            SQLiteDatabase sd = helper.openDatabase();
            long time = System.currentTimeMillis();
            ContentValues cv = new ContentValues();
            cv.put(ITEM_DATE, sdf.format(new Date(time)));
            cv.put(ITEM_TIMESTAMP, time / 1000);
            cv.put(ITEM_ACTENTRYID, app.getActentryid());
            cv.put(ITEM_ENTRYTYPE, app.getEntrytype());
            cv.put(ITEM_VISITPLATFORM, app.getVisitplatform());
            cv.put(ITEM_ACTID, app.getActid());
            cv.put(ITEM_SUBACTID, app.getSubactid());
            cv.put(ITEM_MATERIALID, app.getMaterialid());
            cv.put(ITEM_TYPE, app.getType());
            sd.insert(TABLE, null, cv);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (helper != null) {
                helper.closeDatabase();
            }
        }

    }


    public synchronized void deleteLog(int num) {
        try {
            SQLiteDatabase sd = helper.openDatabase();
            // Removes the oldest num rows
            String sql = "delete from app_act_log where id in (select id from app_act_log order by id asc limit " + num + ")";
            // Logs the row count before and after the delete; each queryLogNumber call opens and
            // closes the helper itself while this method's own open is still in effect.
            Log.d("zcf", "act deleteLog num1 " + queryLogNumber());
            // num is concatenated into the LIMIT: with ids 1 to 10, num 3 removes ids 1, 2 and 3,
            // and 0 removes nothing. In SQLite a negative limit has no bound, so any negative num
            // empties the table.
            sd.execSQL(sql);
            Log.d("zcf", "act deleteLog num2 " + queryLogNumber());
        } catch (Exception e) {
            Log.d("zcf", "act deleteLog " + e.getMessage());
            e.printStackTrace();
        } finally {
            if (helper != null) {
                helper.closeDatabase();
            }
        }
    }

    /**
     * Returns up to num of the oldest rows as beans. On an empty table or a failure it returns
     * whatever was collected so far, possibly an empty list, and never null.
     */
    public List<AppActBean> queryLog(int num) {
        List<AppActBean> mlist = new ArrayList<>();
        Cursor c = null;
        try {
            String order_sql = "select * from " + TABLE + " order by " + ITEM_ROW_ID + " asc limit  ? ";
            SQLiteDatabase sd = helper.openDatabase();
            c = sd.rawQuery(order_sql, new String[]{String.valueOf(num)});
            while (c.moveToNext()) {
                AppActBean app = new AppActBean();
                app.setActentryid(c.getString(c.getColumnIndex(ITEM_ACTENTRYID)));
                app.setEntrytype(c.getString(c.getColumnIndex(ITEM_ENTRYTYPE)));
                app.setVisitplatform(c.getString(c.getColumnIndex(ITEM_VISITPLATFORM)));
                app.setActid(c.getString(c.getColumnIndex(ITEM_ACTID)));
                app.setSubactid(c.getString(c.getColumnIndex(ITEM_SUBACTID)));
                app.setMaterialid(c.getString(c.getColumnIndex(ITEM_MATERIALID)));
                app.setType(c.getString(c.getColumnIndex(ITEM_TYPE)));
                // batchts takes the stored seconds value as text; the date column is not read
                // back.
                app.setBatchts(Long.toString(c.getLong(c.getColumnIndex(ITEM_TIMESTAMP))));
                mlist.add(app);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
            if (helper != null) {
                helper.closeDatabase();
            }
        }

        return mlist;
    }


    /**
     * count(*) always yields one row, so an empty table returns 0 from the cursor. An exception
     * also ends at the final return 0, so callers cannot tell a failure from an empty table. The
     * return inside try still passes through finally, which closes the cursor and the database.
     */
    public int queryLogNumber() {

        Cursor cursor = null;
        try {
            SQLiteDatabase db = helper.openDatabase();
            String sql = "select count(*) from " + TABLE;
            cursor = db.rawQuery(sql, null);
            if (cursor.moveToFirst()) {
                int result = cursor.getInt(0);
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (helper != null) {
                helper.closeDatabase();
            }
        }
        return 0;

    }

}
