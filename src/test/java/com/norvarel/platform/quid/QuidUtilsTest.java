package com.norvarel.platform.quid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuidUtilsTest {

    @Test
    public void secondCallGivesTheSameId() {
        Context context = RuntimeEnvironment.getApplication();
        String first = QuidUtils.getQuid(context);
        assertFalse(first.isEmpty());
        assertEquals(first, QuidUtils.getQuid(context));
    }
}
