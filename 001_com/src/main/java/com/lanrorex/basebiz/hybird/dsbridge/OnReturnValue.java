/*
 * OnReturnValue is the callback H5LifeCycleHelper passes with raw instances that only log what the
 * page returns.
 */
package com.lanrorex.basebiz.hybird.dsbridge;

/**
 * 原生调用JS处理方法后，接收JS返回值的回调
 */
public interface OnReturnValue<T> {
    void onValue(T retValue);
}
