/*
 * Single-method contract for objects that can be told to destroy themselves.
 */
package com.lanrorex.baselib.data;

public interface Destroyable {
    void destroy();
}
