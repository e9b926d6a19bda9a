/*
 * Serializable holder of a title, a description, a day count and a two-dimensional array of time
 * strings, exposed only through getters; time starts as an empty array, days as zero, and title
 * and desc as null.
 */
package com.quaveza.gcenter.sdk.model;

import java.io.Serializable;

public class CalendarConfig implements Serializable {
    private String title;
    private String[][] time = {};
    private String desc;
    private int days = 0;

    public int getDays() {
        return days;
    }

    public String getDesc() {
        return desc;
    }

    public String[][] getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }
}
