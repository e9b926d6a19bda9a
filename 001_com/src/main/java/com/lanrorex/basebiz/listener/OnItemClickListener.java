/*
 * Callback that takes one clicked item and returns a boolean to the caller.
 */
package com.lanrorex.basebiz.listener;

public interface OnItemClickListener<T> {
    boolean onClick(T t);
}
