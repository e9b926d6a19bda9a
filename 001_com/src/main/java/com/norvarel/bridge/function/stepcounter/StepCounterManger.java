/*
 * Process-wide singleton that connects the hardware step-counter sensor to a TodayStepCounter
 * listener. The first get call builds the instance and runs init with its context; later calls
 * ignore their context. init stops early on devices without the step-counter feature, and
 * otherwise obtains the SensorManager, the listener and the sensor. registerListener and
 * releaseStepCounter act only when all three exist, and the step getters return defaults while the
 * listener is absent.
 */
package com.norvarel.bridge.function.stepcounter;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;

import com.norvarel.bridge.util.QCulogUtil;

public class StepCounterManger {

    private static StepCounterManger sStepCounterManger;

    private Context mContext;

    private SensorManager mSensorManager;

    private TodayStepCounter mTodayStepCounter;

    private Sensor mCountSensor;

    /**
     * Set only at the end of a successful setup, so on an unsupported device it stays false and a
     * later init call runs the checks again.
     */
    private volatile boolean isInit;

    private StepCounterManger(Context context) {
        init(context);
    }

    /**
     * Synchronized so that two threads calling first at the same time build only one instance.
     */
    public static synchronized StepCounterManger get(Context context) {
        if (sStepCounterManger == null) {
            sStepCounterManger = new StepCounterManger(context);
        }
        return sStepCounterManger;
    }

    public String getCountSensorEnable() {

        // Returns "0" when the step-counter feature is present and "1" when it is absent.
        return (isSupportStepCountSensor() ? 0 : 1) + "";
    }

    public int getRecordStepCount() {
        if (mTodayStepCounter == null) {
            return 0;
        }
        return mTodayStepCounter.getRecordStepCount();
    }

    public long getTodayFirstTime() {
        if (mTodayStepCounter == null) {
            // With no listener there is no stored first time, so the current time is returned.
            return System.currentTimeMillis();
        }
        return mTodayStepCounter.getTodayFirstTime();
    }

    public int getTodayStepCount() {
        if (mTodayStepCounter == null) {
            return 0;
        }
        return mTodayStepCounter.getTodayStepCount();
    }

    public void init(Context context) {
        if (isInit) {
            return;
        }

        // The context must be stored before the feature check, because isSupportStepCountSensor
        // returns false while mContext is null.
        this.mContext = context;

        // 硬件不支持就不打算注册了
        if (!isSupportStepCountSensor()) {
            QCulogUtil.wqculog("计步器初始化过程，发现硬件不支持计步器，isInit 值为" + isInit+""+Build.VERSION.SDK_INT);
            return;
        }

        mSensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);

        mTodayStepCounter = new TodayStepCounter(context);

        // TYPE_STEP_COUNTER exists only from API 19. Below that mCountSensor stays null, so
        // registerListener does nothing even though isInit still becomes true.
        if (Build.VERSION.SDK_INT >= 19) {
            mCountSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
            QCulogUtil.wqculog("计步器初始化成功，isInit 值为" + isInit+""+Build.VERSION.SDK_INT);
        }

        isInit = true;
    }

    public boolean isInit() {
        return isInit;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public boolean isSupportStepCountSensor() {
        if (this.mContext == null) {
            return false;
        }

        return mContext.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_SENSOR_STEP_COUNTER);
    }

    public void registerListener() {
        if (mSensorManager != null && mTodayStepCounter != null && mCountSensor != null) {
            mSensorManager.registerListener(mTodayStepCounter, mCountSensor,
                    SensorManager.SENSOR_DELAY_NORMAL);
            QCulogUtil.wqculog("计步器监听器注入成功，isInit 值为" + isInit+""+Build.VERSION.SDK_INT);
        }else {
            QCulogUtil.wqculog("" + isInit+""+Build.VERSION.SDK_INT);
        }
    }

    public void releaseStepCounter() {
        if (mSensorManager != null) {
            // Unregisters the listener only from the step-counter sensor. It returns early on
            // success so the failure log below is skipped.
            if (mTodayStepCounter != null && mCountSensor != null) {
                mSensorManager.unregisterListener(mTodayStepCounter, mCountSensor);
                QCulogUtil.wqculog("step counter has been released");
                return;
            }
        }

        QCulogUtil.wqculog("step counter release failed because mSensorManager || mTodayStepCounter || mCountSensor is null");
    }
}
