package com.norvarel.open.biz.login.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Base64;

import com.norvarel.framework.core.utils.NameValueUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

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

    /** The params go as one JSON object, sealed (the stand-in hands it back unsealed), in Base64. */
    @Test
    public void newEncodeCarriesTheCallersParams() throws Exception {
        String encoded = LoginKitUtils.buildNewEncode(RuntimeEnvironment.getApplication(), Arrays.asList(
                new NameValueUtils.NameValuePair("mobile", "13800000000"), new NameValueUtils.NameValuePair("code", "1234")), false);
        JSONObject sent = new JSONObject(new String(Base64.decode(encoded, Base64.NO_WRAP), StandardCharsets.UTF_8));
        assertEquals("13800000000", sent.getString("mobile"));
        assertEquals("1234", sent.getString("code"));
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
