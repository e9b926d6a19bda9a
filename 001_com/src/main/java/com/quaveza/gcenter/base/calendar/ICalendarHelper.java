/*
 * Declares one operation that writes the given text into a calendar, using an Activity.
 */
package com.quaveza.gcenter.base.calendar;

import android.app.Activity;

public interface ICalendarHelper {

    void writeCalendar(Activity activity, String text);
}
