package com.quaveza.gcenter.sdk.share;

import android.graphics.Bitmap;

public class GCPic {
    public Bitmap bitmap;

    public GCPic(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
