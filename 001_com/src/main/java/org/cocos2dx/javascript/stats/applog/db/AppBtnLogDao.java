/*
 * Stores button-click log entries as opaque strings in the btn_click_log table, and reads, counts
 * and removes them oldest-first by id. Every method opens the shared database through
 * AppLogDbHelper and releases it in a finally block, so the helper's open counter returns to its
 * prior value even when the SQL fails. queryLog and deleteLog both take the lowest ids, so the
 * same number passed to each covers the same rows as long as nothing is deleted in between.
 */
package org.cocos2dx.javascript.stats.applog.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;

/**
 * APP页面控制点击日志（点击时间日志DB操作）
 */

public class AppBtnLogDao {
    /**
     * The pattern has two spaces between date and time. This one instance is shared by calls to
     * insetLog, which are synchronized.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
    private static AppBtnLogDao mInstance;
    private AppLogDbHelper helper;
    private  AppBtnLogDao(Context context){
        helper = AppLogDbHelper.getInstance(context);
    }
    public static AppBtnLogDao getInstance(Context context){
        if (mInstance == null) {
            synchronized (AppBtnLogDao.class) {
                if (mInstance == null) {
                    // The application context keeps the singleton from holding on to an Activity,
                    // and a context passed on any later call is ignored.
                    mInstance = new AppBtnLogDao(context.getApplicationContext());
                }
            }
        }
        return mInstance;
    }


    /**
     * AppLogDbHelper.onCreate runs this statement. The autoincrement id makes id order equal
     * insertion order, which the reads and deletes below rely on.
     */
    public static final String CREATE_TABLE = "create table btn_click_log(id  integer primary key autoincrement not null,date text,timestamp integer,object text)";
    private static final String TABLE = "btn_click_log";
    // 列名
    private static final String ITEM_ROW_ID = "id";
    private static final String ITEM_DATE = "date";
    private static final String ITEM_TIMESTAMP = "timestamp";
    private static final String ITEM_OBJECT = "object";

    /**
     * 插入日志
     */
    public synchronized void insetLog(String object) {
        SQLiteDatabase db ;
        try {
            db = helper.openDatabase();
            // 获取当前时间
            long currentTimeMillis = System.currentTimeMillis();
            ContentValues values = new ContentValues();
            // The same millisecond value goes into both columns: as formatted text in date and as
            // raw epoch millis in timestamp.
            values.put(ITEM_DATE, sdf.format(new Date(currentTimeMillis)));
            values.put(ITEM_TIMESTAMP, currentTimeMillis);
            values.put(ITEM_OBJECT,object);
            // 执行数据插入操作
            db.insert(TABLE, null, values);
        } catch (Exception e) {
            // A failure is only printed, so the caller gets no sign that the row was not written.
            e.printStackTrace();
        }finally {
            if(helper != null){
                helper.closeDatabase();
            }
        }
    }

    /**
     * 读取日志
     */
    public  JSONArray queryLog(int number) {
        SQLiteDatabase db;
        Cursor cursor = null;
        JSONArray arrayList = new JSONArray();
        try {
            db = helper.openDatabase();
            // The limit is a bound parameter and rows come back oldest first; for example, number
            // 20 against 5 stored rows yields 5 strings.
            cursor = db.rawQuery(
                    "select " + ITEM_OBJECT + " from " + TABLE + " order by " +ITEM_ROW_ID+" asc limit  ? "
                    , new String[]{String.valueOf(number)});
            while (cursor.moveToNext()) {
                // Only the object column is selected, so the index here is 0, and each string is
                // put into the JSONArray unparsed.
                String string = cursor.getString(cursor.getColumnIndex(ITEM_OBJECT));
                arrayList.put(string);
            }
        } catch (Exception e) {
            // After an error, the method returns whatever was collected before it, which may be an
            // empty array.
            e.printStackTrace();
        }finally {
            if(cursor != null){
                cursor.close();
            }
            if(helper != null){
                helper.closeDatabase();
            }
        }
        return arrayList;
    }


    public synchronized void deleteLog(int number) {
        SQLiteDatabase db ;
        try {
            db = helper.openDatabase();
            // The subquery picks the lowest ids in the same order queryLog reads them. With number
            // 0 nothing is deleted, and in SQLite a negative limit means no limit, so every row is
            // deleted.
            db.execSQL("delete from "+TABLE+" where id in (select id from "+TABLE+" order by "+ITEM_ROW_ID+" asc limit " + number+ ")");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(helper != null){
                helper.closeDatabase();
            }
        }
    }
    public int queryLogNumber() {
        SQLiteDatabase db ;
        Cursor cursor = null;
        try {
            db = helper.openDatabase();
            cursor = db.rawQuery("select count(*) from "+TABLE,null);
            if(cursor.moveToFirst()) {
                // The value is returned from inside try, but finally still closes the cursor and
                // the database before the caller gets it.
                return  cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(cursor != null){
                cursor.close();
            }
            if(helper != null){
                helper.closeDatabase();
            }
        }
        // This line is reached on an exception or when no row is read, so 0 can also mean the
        // count was not available.
        return 0;
    }
}
