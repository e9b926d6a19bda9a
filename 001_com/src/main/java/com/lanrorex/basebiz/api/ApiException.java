/*
 * Error carrying an integer code, either a status copied from elsewhere or one of the negative
 * local codes below, plus an optional user-facing message.
 */
package com.lanrorex.basebiz.api;

import com.blankj.utilcode.util.ObjectUtils;

public class ApiException extends Exception {
	/**
	 * 未知错误
	 */
	public static final int UNKNOWN = -10000000;

	/**
	 * 解析错误
	 */
	public static final int PARSE_ERROR = -10000001;

	/**
	 * 网络错误
	 */
	public static final int CONNECT_ERROR = -10000002;

	/**
	 * 证书出错
	 */
	public static final int CERT_ERROR = -10000003;

	private String displayMessage;
	private final int code;

	public ApiException(int code, String message) {
		super(message);
		this.code = code;
	}

	public ApiException(Throwable cause, int code) {
		super(cause);
		this.code = code;
	}

	public int getCode() {
		return code;
	}

	/**
	 * Falls back to getMessage; with the cause constructor, that is the cause's toString() text.
	 */
	public String getDisplayMessage() {
		return ObjectUtils.isNotEmpty(displayMessage) ? displayMessage : getMessage();
	}

	public void setDisplayMessage(String displayMessage) {
		this.displayMessage = displayMessage;
	}
}
