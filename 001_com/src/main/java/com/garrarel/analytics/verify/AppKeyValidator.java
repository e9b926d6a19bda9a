/*
 * Checks the configured app key and secret: an empty value is reported at once. Otherwise a GET
 * with both values as query parameters goes to the validation endpoint, and a reply without code 0
 * is reported. Reports are logged and shown as a toast on the main thread.
 */
package com.garrarel.analytics.verify;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.garrarel.analytics.GrowthConfig;
import com.garrarel.analytics.network.HttpCallback;
import com.garrarel.analytics.network.HttpMethod;
import com.garrarel.analytics.network.HttpRequest2;
import com.garrarel.analytics.network.HttpUtils;
import com.garrarel.analytics.util.ThreadUtils2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * app令牌校验器
 */
public class AppKeyValidator {

	public static void validateCredentials(Context context) {
		if (TextUtils.isEmpty(GrowthConfig.appKey)) {
			showError(context, "app_key为空");
			return;
		}
		if (TextUtils.isEmpty(GrowthConfig.appSecret)) {
			showError(context, "app_secret为空");
			return;
		}
		Map<String, String> params = new HashMap<>();
		params.put("app_key", GrowthConfig.appKey);
		params.put("app_secret", GrowthConfig.appSecret);
		new HttpRequest2.HttpRequestBuilder(HttpMethod.GET, GrowthConfig.APP_SECRET_VALID_URL).setQueryParams(params)
				.setHeaders(HttpUtils.defaultHeaders())
				.setCallback(new HttpCallback.JsonCallback() {
					// Transport and HTTP errors are ignored; only a received reply can raise the
					// mismatch message.
					@Override
					public void onError(int code, String response) {}

					@Override
					public void onSuccess(JSONObject jsonObject) {
						// optInt returns 0 when code is absent, so a reply without that field
						// passes.
						if (jsonObject == null || jsonObject.optInt("code") != 0) {
							showError(context, "app_key与app_secret不匹配");
						}
					}
				}).execute();

	}

	/**
	 * Posted to the main handler because a Toast must be made on a looper thread; any exception
	 * while posting is swallowed.
	 */
	public static void showError(final Context context, final String message) {
		try {
			ThreadUtils2.getMainHandler().post(new Runnable() {
				@Override
				public void run() {
					Log.e("GROWTH", "ERROR:" + message);
					Toast.makeText(context, "ERROR:" + message, Toast.LENGTH_SHORT).show();

				}
			});
		} catch (Throwable e) {

		}
	}

}
