package com.quaveza.gcenter.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.norvarel.framework.core.common.App;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Small view helpers: toasts, dialogs shown and closed only while their activity lives, URL images. */
public class GCViewTools {
    private static final ExecutorService IMAGE_LOADER = Executors.newFixedThreadPool(2);

    public static void toast(Context context, String msg) {
        if (context != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void toast(Context context, int resId) {
        if (context != null) {
            toast(context, context.getString(resId));
        }
    }

    public static String getString(int resId) {
        return App.get().getString(resId);
    }

    public static void showDialog(Dialog dialog) {
        if (dialog != null && !dialog.isShowing() && isAlive(dialog.getContext())) {
            dialog.show();
        }
    }

    public static void dismissDialogSafe(Dialog dialog) {
        if (dialog != null && dialog.isShowing() && isAlive(dialog.getContext())) {
            dialog.dismiss();
        }
    }

    public static void cancelDialogSafe(Dialog dialog) {
        if (dialog != null && dialog.isShowing() && isAlive(dialog.getContext())) {
            dialog.cancel();
        }
    }

    public static void cancelSafe(Dialog dialog) {
        cancelDialogSafe(dialog);
    }

    /** Loads the image at url (off the main thread) into view; a failed load leaves the view as it is. */
    public static void setImageView(ImageView view, String url) {
        load(view, url, false);
    }

    public static void setViewBackground(View view, String url) {
        load(view, url, true);
    }

    private static void load(View view, String url, boolean background) {
        if (view == null || TextUtils.isEmpty(url)) {
            return;
        }
        view.setTag(url);
        IMAGE_LOADER.execute(() -> {
            Bitmap bitmap = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(10000);
                try (InputStream in = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    connection.disconnect();
                }
            } catch (Exception ignore) {
            }
            Bitmap result = bitmap;
            if (result != null) {
                view.post(() -> {
                    if (!url.equals(view.getTag())) {
                        return;
                    }
                    if (background) {
                        view.setBackground(new BitmapDrawable(view.getResources(), result));
                    } else {
                        ((ImageView) view).setImageBitmap(result);
                    }
                });
            }
        });
    }

    private static boolean isAlive(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return !(context instanceof Activity) || !((Activity) context).isFinishing() && !((Activity) context).isDestroyed();
    }
}
