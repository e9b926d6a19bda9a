/*
 * Uploads a file or content URI as an OkHttp request body, copying it to the sink in fixed-size
 * chunks. Before each chunk, writeTo posts a ProgressUpdater to the main thread, which turns the
 * bytes sent and the total from available() into a percentage for UploadCallbacks.
 */
package com.lanrorex.basebiz.api;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanrorex.basebiz.AppManager;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class ProgressRequestBody extends RequestBody {

    /**
     * Chunk size in bytes for each read; the four-argument constructor replaces the 4096 default.
     */
    private int mEachBufferSize=4096;

    private Uri uri;
    private UploadCallbacks mListener;
    private String mPath;
    private String mMediaType;

    public ProgressRequestBody(Uri uri, String mediaType, final UploadCallbacks listener) {
        this.uri=uri;
        mMediaType = mediaType;
        mListener = listener;
    }

    public ProgressRequestBody(Uri uri, String mediaType, int mEachBufferSize, final UploadCallbacks listener) {
        this.uri=uri;
        mMediaType = mediaType;
        this.mEachBufferSize = mEachBufferSize;
        mListener = listener;
    }

    public interface UploadCallbacks {
        void onProgressUpdate(int percentage);
        void onError();
        void onFinish();
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(mMediaType);
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        byte[] eachBuffer = new byte[mEachBufferSize];
        InputStream fis=null;
        // Content URIs are opened through the app's ContentResolver; any other URI is read as a
        // local file, using the path of a file: URI or the whole URI string otherwise.
        if (ObjectUtils.isNotEmpty(uri.getScheme()) && uri.getScheme().startsWith("content")) {

            fis=AppManager.getApp().getContentResolver().openInputStream(uri);
        } else {
            fis = new FileInputStream("file".equals(uri.getScheme()) ? uri.getPath() : uri.toString());
        }
        long fileLength = fis.available();
        long uploaded = 0;

        try {
            int read;
            Handler handler = new Handler(Looper.getMainLooper());
            while ((read = fis.read(eachBuffer)) != -1) {

                // update progress on UI thread
                handler.post(new ProgressUpdater(uploaded, fileLength));

                // Each update is posted with the count sent before the current chunk, so the first
                // reports 0 and the last is one chunk short of the total.
                uploaded += read;
                sink.write(eachBuffer, 0, read);
            }
        } finally {
            fis.close();
            // onFinish runs from the finally block after the stream is closed, so it follows both
            // a complete copy and an exception.
            if (mListener != null) {
                mListener.onFinish();
            }
        }
    }

    private class ProgressUpdater implements Runnable {
        private long mUploaded;
        private long mTotal;
        public ProgressUpdater(long uploaded, long total) {
            mUploaded = uploaded;
            mTotal = total;
        }

        @Override
        public void run() {
            // the total size may be unknown (0) for some streams
            if (mListener != null && mTotal > 0) {
                // Multiplying before dividing keeps integer precision: 4096 of 10000 bytes gives
                // 409600 / 10000 = 40.
                mListener.onProgressUpdate((int)(100 * mUploaded / mTotal));
            }
        }
    }
}
