/*
 * Stand-in for APNG4Android's APNGDrawable (served only as an AAR): fromAsset shows the default
 * image of the APNG (the PNG frame every APNG carries); the frames are not played.
 */
package com.github.penfeizhou.animation.apng;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class APNGDrawable extends BitmapDrawable {
    public APNGDrawable(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
    }

    public static APNGDrawable fromAsset(Context context, String assetPath) {
        try (InputStream in = context.getAssets().open(assetPath)) {
            return new APNGDrawable(context.getResources(), BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            Log.w("APNG", "no asset " + assetPath);
            return new APNGDrawable(context.getResources(), null);
        }
    }
}
