/*
 * Turns name/value pairs into a JSON object, passes its text through a native securing call and
 * returns the resulting bytes as unwrapped Base64. It also reads device info through a library
 * call and offers small string checks. parseInt relies on isNumber, so only strings made entirely
 * of digits ever reach Integer.parseInt.
 */
package com.norvarel.open.biz.login.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.sylelix.innosdk.pb.InnoMain;
import com.norvarel.framework.core.utils.InnoSecureCoreUtils;
import com.norvarel.framework.core.utils.NameValueUtils;
import com.norvarel.open.biz.login.config.LoginConfig;

import java.util.List;

import org.json.JSONObject;

public class LoginKitUtils {

	public static String buildNewEncode(Context context, List<NameValueUtils.NameValuePair> params,
			boolean usePublicKey) {
		JSONObject postJsonObject = new JSONObject();
		// The try wraps the whole loop, so a pair that fails to be added stops the loop; the pairs
		// added before it are still encoded.
		try {
			for (NameValueUtils.NameValuePair nameValuePair : params) {
				postJsonObject.put(nameValuePair.getName(), nameValuePair.getValue());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		String plain = postJsonObject.toString();
		String packageName = LoginConfig.get().getResPackageName();
		String cid = LoginConfig.get().getInnoSecureCid();
		String mTk = LoginConfig.get().getInnoSecureB64Key();
		byte[] secured = null;
		// An empty configured key selects the overload that takes no key.
		if (TextUtils.isEmpty(mTk)) {
			secured = InnoSecureCoreUtils.secureSo(context, cid, packageName, plain);
		} else {
			secured = InnoSecureCoreUtils.secureSo(context, cid, mTk, packageName, plain);
		}
		// A null result is returned as an empty string, never as null.
		if (secured == null) {
			return "";
		}
		return Base64.encodeToString(secured, Base64.NO_WRAP);
	}

	public static String getTk(Context context) {
		// A null context yields "0" without calling the library.
		if (context == null) {
			return "0";
		}
		String tk = InnoMain.loadInfo(context);
		return tk;
	}

	public static boolean hasWhiteSpace(@NonNull String s) {
		for (int i = 0; i < s.length(); ++i) {
			if (Character.isWhitespace(s.codePointAt(i))) {
				return true;
			}
		}
		return false;
	}

	public static boolean isNumber(String strNum) {
		if (TextUtils.isEmpty(strNum)) return false;
		int size = strNum.length();
		while (--size >= 0) {
			if (!Character.isDigit(strNum.charAt(size))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 对本文(整型数字）进行检查，并将其解析成整型返回
	 */
	public static int parseInt(String text) {
		// -1 covers empty text, any non-digit such as "-5", and digit strings too large for an
		// int: "99999999999" passes isNumber, Integer.parseInt throws, and the exception is
		// swallowed.
		int result = -1;
		try {
			if (isNumber(text)) {
				result = Integer.parseInt(text);
			}
		} catch (Exception e) {
		}
		return result;
	}


}
