package com.quaveza.gcenter.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
public class DateAndTimeUtilsTest {

    @Test
    public void dayKeysTellDaysApartAndDurationsShowHoursMinutesSeconds() {
        Calendar day = new GregorianCalendar(2024, Calendar.JANUARY, 31, 23, 59);
        int key = DateAndTimeUtils.getDayKey(day);
        day.add(Calendar.HOUR_OF_DAY, 1);
        assertNotEquals(key, DateAndTimeUtils.getDayKey(day));
        assertEquals(DateAndTimeUtils.getDayKey(day), DateAndTimeUtils.getDayKey(new GregorianCalendar(2024, Calendar.FEBRUARY, 1)));

        assertEquals("01:01:01", DateAndTimeUtils.getInstance().getDurationHMS(3661_000));
        assertEquals("00:00:59", DateAndTimeUtils.getInstance().getDurationHMS(59_999));
    }
}
