/*
 * Holds the single flag from an account-existence check as a serializable bean with a plain getter
 * and setter.
 */
package com.lanrorex.basebiz.account.bean;

import java.io.Serializable;

public class AccountExistBean implements Serializable {
    private boolean is_exists;

    public boolean isIs_exists() {
        return is_exists;
    }

    public void setIs_exists(boolean is_exists) {
        this.is_exists = is_exists;
    }
}
