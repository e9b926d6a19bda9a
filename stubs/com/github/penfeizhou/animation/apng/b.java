/*
 * Stand-in for APNG4Android's APNGDrawable factory (served only as an AAR), obfuscated as b:
 * a(context, assetPath) = fromAsset (see c.a.a.a.a).
 */
package com.github.penfeizhou.animation.apng;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class b {
    public static c.a.a.a.a a(Context context, String assetPath) {
        try (InputStream in = context.getAssets().open(assetPath)) {
            return new c.a.a.a.a(context.getResources(), BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            Log.w("APNG", "no asset " + assetPath);
            return new c.a.a.a.a(context.getResources(), null);
        }
    }
}
