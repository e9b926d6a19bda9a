/*
 * Keeps page-stay log entries as strings in page_online_log and returns them parsed into
 * OnlineLogBean objects, oldest first by id. Each method borrows the shared database from
 * AppLogDbHelper and gives it back in finally, and any failure is printed, not thrown. queryLog
 * and deleteLog both select the lowest ids, so passing the same number to both covers the same
 * rows provided nothing is deleted in between, since new inserts only get higher ids.
 */
package org.cocos2dx.javascript.stats.applog.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.cocos2dx.javascript.stats.applog.bean.OnlineLogBean;
import org.cocos2dx.javascript.stats.applog.util.GsonUtils;

/**
 * APP 停留时间日志 DB
 */
public class  AppOnlineLogDao {

    /**
     * The pattern has two spaces between date and time, and this one instance is used by the
     * synchronized insetLog.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
    private static AppOnlineLogDao mInstance;
    private AppLogDbHelper helper;
    private AppOnlineLogDao(Context context){
        helper = AppLogDbHelper.getInstance(context);
    }
    public static AppOnlineLogDao getInstance(Context context){
        if (mInstance == null) {
            synchronized (AppOnlineLogDao.class) {
                if (mInstance == null) {
                    // The application context is stored so the singleton does not keep an Activity
                    // alive, and a context passed on later calls is ignored.
                    mInstance = new AppOnlineLogDao(context.getApplicationContext());
                }
            }
        }
        return mInstance;
    }

    // 创建表
    public static final String CREATE_TABLE = "create table page_online_log(id  integer primary key autoincrement not null,date text,timestamp integer,object text)";

    // 日志存储的表名
    private static final String TABLE = "page_online_log";
    // 列名
    private static final String ITEM_ROW_ID = "id";
    private static final String ITEM_DATE = "date";
    private static final String ITEM_TIMESTAMP = "timestamp";
    private static final String ITEM_OBJECT = "object";

    /**
     * 插入日志到数据库
     */
    public synchronized void insetLog(String object) {
        SQLiteDatabase db ;
        try {
            db = helper.openDatabase();
            // 获取当前时间
            long currentTimeMillis = System.currentTimeMillis();
            ContentValues values = new ContentValues();
            // The same millisecond value is stored twice: as readable text and as epoch millis.
            values.put(ITEM_DATE, sdf.format(new Date(currentTimeMillis)));
            values.put(ITEM_TIMESTAMP, currentTimeMillis);
            values.put(ITEM_OBJECT,object);
            // 执行数据插入操作
            db.insert(TABLE, null, values);
        } catch (Exception e) {
            // An insert error is swallowed here, and the caller cannot tell that the row is
            // missing.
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
    public List<OnlineLogBean> queryLog(int number) {
        SQLiteDatabase db;
        Cursor cursor = null;
        List<OnlineLogBean> arrayList = new ArrayList<>();
        try {
            db = helper.openDatabase();
            // The limit is bound as a parameter; for example, number 10 against 3 stored rows
            // returns 3 beans, oldest first.
            cursor = db.rawQuery(
                    "select " + ITEM_OBJECT + " from " + TABLE + " order by " +ITEM_ROW_ID+" asc limit  ? ",
                    new String[]{String.valueOf(number)});

            while (cursor.moveToNext()) {
                String string = cursor.getString(cursor.getColumnIndex(ITEM_OBJECT));
                // Each stored string is parsed by GsonUtils.jsonToObj. An exception here ends the
                // loop, and the list keeps the beans already added.
                OnlineLogBean bean = GsonUtils.jsonToObj(string, OnlineLogBean.class);
                arrayList.add(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if(cursor != null){
                cursor.close();
            }
            if(helper != null){
                helper.closeDatabase();
            }
        }
        // The result is never null. It is empty when the table is empty or when opening the
        // database fails.
        return arrayList;
    }

    /**
     * 删除日志
     * @param number 要删除的个数
     */
    public synchronized void deleteLog(int number) {
        SQLiteDatabase db;
        try {
            db = helper.openDatabase();
            // number is placed into the subquery text, so the call deletes up to that many of the
            // oldest rows, or fewer if the table holds fewer.
            db.execSQL("delete from "+TABLE+" where id in (select id from "+TABLE+" order by "+ITEM_ROW_ID+" asc limit " + number+ ")");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(helper != null){
                helper.closeDatabase();
            }
        }
    }

    /**
     * 查询日志总条数
     */
    public int queryLogNumber() {
        SQLiteDatabase db;
        Cursor cursor = null;
        try {
            db = helper.openDatabase();
            cursor = db.rawQuery("select count(*) from "+TABLE,null);
            if(cursor.moveToFirst()) {
                // The count is returned from inside try, and finally closes the cursor and
                // releases the database before the value reaches the caller.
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
        // 0 is returned after a failure as well as for an empty table.
        return 0;
    }
}
