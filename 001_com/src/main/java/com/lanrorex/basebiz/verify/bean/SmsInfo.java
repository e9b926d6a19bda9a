/*
 * Serializable bean holding one integer, need_seconds, read and written through a plain getter and
 * setter.
 */
package com.lanrorex.basebiz.verify.bean;

import java.io.Serializable;

public class SmsInfo implements Serializable {

    //倒计时
    private int need_seconds;

    public int getNeed_seconds() {
        return need_seconds;
    }

    public void setNeed_seconds(int need_seconds) {
        this.need_seconds = need_seconds;
    }
}
