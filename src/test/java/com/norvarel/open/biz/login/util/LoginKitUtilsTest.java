package com.norvarel.open.biz.login.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginKitUtilsTest {

    @Test
    public void numberAndWhiteSpaceRules() {
        assertTrue(LoginKitUtils.isNumber("0123"));
        assertFalse(LoginKitUtils.isNumber("-1"));
        assertFalse(LoginKitUtils.isNumber(""));
        assertEquals(123, LoginKitUtils.parseInt("0123"));
        assertEquals(-1, LoginKitUtils.parseInt("12a"));
        assertEquals(-1, LoginKitUtils.parseInt("99999999999"));
        assertTrue(LoginKitUtils.hasWhiteSpace("pass word"));
        assertFalse(LoginKitUtils.hasWhiteSpace("password"));
    }

    @Test
    public void tokenIsTheDevicesAndStaysTheSame() {
        Context context = RuntimeEnvironment.getApplication();
        String tk = LoginKitUtils.getTk(context);
        assertFalse(tk.isEmpty());
        assertEquals(tk, LoginKitUtils.getTk(context));
        assertEquals("0", LoginKitUtils.getTk(null));
    }
}
