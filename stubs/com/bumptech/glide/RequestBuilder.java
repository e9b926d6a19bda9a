/*
 * Stand-in for Glide's RequestBuilder (Glide is served only as an AAR): loads an image from a URL
 * or a file path off the main thread, then on the main thread tells the listener and, unless it
 * handled the result, puts the image (or the error drawable) into the view. No caching, no
 * transitions.
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestBuilder<T> {
    private static final ExecutorService LOADER = Executors.newCachedThreadPool();
    private final Context context;
    private final boolean asBitmap;
    private Object model;
    private int placeholder;
    private int error;
    private RequestListener<T> listener;

    RequestBuilder(Context context, boolean asBitmap) {
        this.context = context;
        this.asBitmap = asBitmap;
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>(context, true);
    }

    public RequestBuilder<T> load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder<T> placeholder(int resId) {
        placeholder = resId;
        return this;
    }

    public RequestBuilder<T> error(int resId) {
        error = resId;
        return this;
    }

    public RequestBuilder<T> dontAnimate() {
        return this;
    }

    public RequestBuilder<T> addListener(RequestListener<T> listener) {
        this.listener = listener;
        return this;
    }

    @SuppressWarnings("unchecked")
    public void into(ImageView view) {
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        }
        Target<T> target = new Target<T>() {
        };
        Handler main = new Handler(Looper.getMainLooper());
        LOADER.execute(() -> {
            Bitmap bitmap = null;
            Exception failure = null;
            String source = String.valueOf(model);
            try (InputStream in = source.startsWith("http") ? new URL(source).openStream() : new FileInputStream(source)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                failure = e;
            }
            Bitmap loaded = bitmap;
            GlideException cause = loaded == null ? new GlideException("cannot load " + source, failure) : null;
            main.post(() -> {
                if (loaded == null) {
                    if ((listener == null || !listener.onLoadFailed(cause, model, target, true)) && error != 0) {
                        view.setImageResource(error);
                    }
                    return;
                }
                T resource = (T) (asBitmap ? loaded : new BitmapDrawable(context.getResources(), loaded));
                if (listener == null || !listener.onResourceReady(resource, model, target, DataSource.REMOTE, true)) {
                    view.setImageBitmap(loaded);
                }
            });
        });
    }
}
