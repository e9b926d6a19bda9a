/*
 * Contract for showing a message briefly or for longer.
 */
package com.lanrorex.basebiz.utils;

public interface IToastUtil {
    void toastShort(String msg);

    void toastLong(String msg);
}
