/*
 * Serializable flag bean whose adsShown is true until a caller sets it otherwise.
 */
package com.lanrorex.basebiz.hybird.api;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class H5ShowAdvBean implements Serializable {
    public boolean adsShown = true;
}
