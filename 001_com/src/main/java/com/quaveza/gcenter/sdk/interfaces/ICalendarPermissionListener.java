/*
 * Two no-argument callbacks, one reporting a permission success and one a failure.
 */
package com.quaveza.gcenter.sdk.interfaces;

public interface ICalendarPermissionListener {
    void onPermissionSuccess();

    void onPermissionFailed();
}
