/*
 * Sensor listener that turns the device's cumulative step count into steps taken today. It keeps a
 * baseline, which is the counter reading at the start of the day, along with the day it was taken.
 * Both, plus the time of the day's first event, are persisted in preferences so they survive
 * restarts. Each event subtracts the baseline, resets the baseline to 0 when the reading falls
 * below it, or starts a new day with the reading as the baseline.
 */
package com.norvarel.bridge.function.stepcounter;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.norvarel.framework.core.utils.PreferenceUtil;

import java.util.Calendar;

public class TodayStepCounter implements SensorEventListener {

    private int mTodayStep;

    /**
     * Holds a day of the month (1–31) from getCurrentDay, not a full date.
     */
    private long mRecordDay;

    /**
     * -1 means "not loaded". The constructor replaces it with the stored value, which defaults to
     * 0.
     */
    private int mRecordStep = -1;

    private Context mContext;

    public TodayStepCounter(Context context) {
        mContext = context;
        mRecordDay = PreferenceUtil.getLong(mContext, "key_record_step_date", 0L);
        mRecordStep = PreferenceUtil.getInt(mContext, "key_record_step_counter", 0);
    }

    public static int getCurrentDay() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.DAY_OF_MONTH);
    }

    public int getRecordStepCount() {
        return mRecordStep;
    }

    public long getTodayFirstTime() {
        // Falls back to the current time if no first time has been stored yet.
        return PreferenceUtil.getLong(mContext, "key_today_first_time", System.currentTimeMillis());
    }

    public int getTodayStepCount() {
        return mTodayStep;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // A step-counter event reports the total steps since boot as a float; the cast truncates
        // it.
        final int UpData_Counter = (int) (sensorEvent.values[0]);

        if (mRecordStep == -1) {
            mRecordStep = PreferenceUtil.getInt(mContext, "key_record_step_counter", 0);
        }

        // 当前日期
        final long curDay = getCurrentDay();

        if (mRecordDay == curDay) {
            // Example: with a baseline of 5000 and a reading of 5230, today's count is 230.
            if (UpData_Counter >= mRecordStep) {
                // 当前记录的步数少于新返回的步数
                mTodayStep = UpData_Counter - mRecordStep;
            } else {
                // A reading below the baseline, such as 120 after the counter restarts, becomes
                // today's count, and a baseline of 0 is persisted.
                mTodayStep = UpData_Counter;
                mRecordStep = 0;

                PreferenceUtil.setParam(mContext, "key_record_step_counter", mRecordStep);
            }
        } else {
            // 当前日期，新的一天
            PreferenceUtil.setParam(mContext, "key_record_step_date", curDay);
            // On a new day a reading of 8000 becomes the baseline and today's count starts at 0,
            // so steps are counted only from this event on.
            PreferenceUtil.setParam(mContext, "key_today_first_time", System.currentTimeMillis());
            PreferenceUtil.setParam(mContext, "key_record_step_counter", UpData_Counter);

            mRecordStep = UpData_Counter;
            mRecordDay = curDay;
            mTodayStep = 0;
        }
    }
}
