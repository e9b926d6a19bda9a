/*
 * Stand-in for Glide (served only as an AAR): with(context) starts a request (see RequestBuilder).
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class Glide {
    public static RequestBuilder<Drawable> with(Context context) {
        return new RequestBuilder<>(context, false);
    }
}
