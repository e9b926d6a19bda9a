/*
 * A single SQLite helper for app_log.db is shared by the log DAOs, which borrow the database by
 * reference count. openDatabase and closeDatabase are synchronized and must be called in pairs:
 * the first open creates the writable handle, later opens reuse it, and the last close shuts it.
 * onCreate builds all three log tables at once.
 */
package org.cocos2dx.javascript.stats.applog.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 数据库操作
 * DB帮助类，单例模式
 */

public class AppLogDbHelper extends SQLiteOpenHelper {
    private static final int VERSION = 1;
    private static final String DEFAULT_DB_NAME = "app_log.db";
    private SQLiteDatabase mDatabase;
    private static AppLogDbHelper mInstance;
    /**
     * This holds the number of openDatabase calls not yet matched by a closeDatabase call.
     */
    private AtomicInteger mOpenCounter = new AtomicInteger();

    public static AppLogDbHelper getInstance(Context context) {
        if (mInstance == null) {
            synchronized (AppLogDbHelper.class) {
                if (mInstance == null) {
                    mInstance = new AppLogDbHelper(context.getApplicationContext());
                }
            }
        }
        return mInstance;
    }
    private AppLogDbHelper(Context context) {
        this(context, DEFAULT_DB_NAME);
    }

    private AppLogDbHelper(Context context, String name) {
        this(context,name,VERSION);
    }

    private AppLogDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }
    private AppLogDbHelper(Context context, String name, int version) {
        this(context,name,null,version);
    }
    /**
     * 打开数据库
     */
    public synchronized SQLiteDatabase openDatabase() {
        // For example, two overlapping DAO calls move the counter from 0 to 1 to 2, and only the
        // first calls getWritableDatabase. If that call throws, the counter has still gone up, and
        // the DAO's finally block brings it back down through closeDatabase.
        if (mOpenCounter.incrementAndGet() == 1) {
            mDatabase = getWritableDatabase();
        }
        return mDatabase;
    }

    /**
     * 关闭数据库
     */
    public synchronized void closeDatabase() {
        // Going from 2 to 1 keeps the handle open for the other caller. Going from 1 to 0 closes
        // it, and the next open then reopens it.
        if (mOpenCounter.decrementAndGet() == 0) {
            if(mDatabase != null){
                mDatabase.close();
            }
        }
    }

    /**
     * 数据库升级
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // For databases older than version 2, this adds the app_act_log table using the same
        // statement onCreate uses.
        if(oldVersion<2){
            db.execSQL("create table app_act_log(id  integer primary key autoincrement not null,date text,timestamp integer,actentryid text,entrytype text,visitplatform text,actid text,subactid text,materialid text,type text)");
        }
    }

    /**
     * 创建数据库，第一次进来时调用。
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // This runs only when the database file does not exist yet. The first two tables come from
        // the DAOs' CREATE_TABLE constants.
        db.execSQL(AppOnlineLogDao.CREATE_TABLE);// 页面停留日志
        db.execSQL(AppBtnLogDao.CREATE_TABLE);// 控制点击日志
        db.execSQL("create table app_act_log(id  integer primary key autoincrement not null,date text,timestamp integer,actentryid text,entrytype text,visitplatform text,actid text,subactid text,materialid text,type text)");// 运营活动日志
    }

}
