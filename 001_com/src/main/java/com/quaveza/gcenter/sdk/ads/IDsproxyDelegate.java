package com.quaveza.gcenter.sdk.ads;

import android.content.Context;
import android.os.Bundle;

/** An optional ad network, initialised with the app ids in info (e.g. gdt_appid). */
public interface IDsproxyDelegate {
    void init(Context context, Bundle info);
}
