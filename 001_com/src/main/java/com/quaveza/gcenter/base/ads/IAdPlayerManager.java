package com.quaveza.gcenter.base.ads;

import android.content.Context;

/** The optional ad video player module. */
public interface IAdPlayerManager {
    void init(Context context);
}
