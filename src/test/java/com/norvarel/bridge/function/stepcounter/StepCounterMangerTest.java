package com.norvarel.bridge.function.stepcounter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class StepCounterMangerTest {

    @Test
    public void todaysStepsCountFromTheFirstReadingOfTheDay() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER, true);
        SensorManager sm = app.getSystemService(SensorManager.class);
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sm).addSensor(sensor);

        StepCounterManger manager = StepCounterManger.get(app);
        manager.init(app);
        manager.registerListener();
        for (float reading : new float[]{1000, 1100, 1250}) {
            shadowOf(sm).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[]{reading}).build());
        }
        assertEquals(250, manager.getTodayStepCount());
        assertEquals(1000, manager.getRecordStepCount());

        // the phone restarts, so its counter starts again from 0, and later the app restarts too
        shadowOf(sm).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[]{100}).build());
        assertEquals(100, manager.getTodayStepCount());
        TodayStepCounter restarted = new TodayStepCounter(app);
        restarted.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[]{150}).build());
        assertEquals(150, restarted.getTodayStepCount());

        manager.releaseStepCounter();
        assertEquals(0, shadowOf(sm).getListeners().size());
    }
}
