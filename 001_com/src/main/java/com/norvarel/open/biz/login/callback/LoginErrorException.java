package com.norvarel.open.biz.login.callback;

/**
 * A sign-in that failed with the login kit's error code (1002: WeChat is not installed).
 */
public class LoginErrorException extends Exception {
    public static final int WX_NOT_INSTALLED = 1002;

    public final int errorCode;

    public LoginErrorException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
