package com.quaveza.gcenter.login.helper;

public class StringHelper {
    /** 6 to 20 characters, letters and digits only. */
    public static boolean isPwd(String pwd) {
        return pwd != null && pwd.matches("[A-Za-z0-9]{6,20}");
    }
}
