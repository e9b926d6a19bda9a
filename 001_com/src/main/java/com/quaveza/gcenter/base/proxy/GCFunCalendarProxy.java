/*
 * Lazy singleton that forwards calendar writes to a helper loaded by reflection. If the helper
 * class is absent or cannot be created, calendarHelper stays null and writeCalendar does nothing.
 */
package com.quaveza.gcenter.base.proxy;

import android.app.Activity;

import com.quaveza.gcenter.base.calendar.ICalendarHelper;

public class GCFunCalendarProxy implements ICalendarHelper {

    private ICalendarHelper calendarHelper;

    public static GCFunCalendarProxy get(){
        return Inner.instance;
    }

    @Override
    public void writeCalendar(Activity activity, String params) {
        if (calendarHelper != null) {
            calendarHelper.writeCalendar(activity, params);
        }
    }

    /**
     * 单例
     */
    private static class Inner{
        /**
         * Created once, on the first get() call that touches Inner.
         */
        private static GCFunCalendarProxy instance = new GCFunCalendarProxy();
    }

    /**
     * 反射加载日历功能
     */
    private GCFunCalendarProxy(){
        try {
            Class<?> pushCls = Class.forName("com.quaveza.gcenter.calendar.GCCalendarManager");
            // Needs an accessible no-arg constructor and an ICalendarHelper type; failures are
            // caught below.
            calendarHelper = (ICalendarHelper) pushCls.newInstance();
        } catch (Exception e) {
            System.out.println("push not support");
        }
    }
}
