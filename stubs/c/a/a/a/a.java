/*
 * Stand-in for APNG4Android's APNGDrawable (served only as an AAR), obfuscated as c.a.a.a.a in
 * the build the app uses: it shows the default image of the APNG (the PNG frame every APNG
 * carries); the frames are not played.
 */
package c.a.a.a;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public class a extends BitmapDrawable {
    public a(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
    }
}
