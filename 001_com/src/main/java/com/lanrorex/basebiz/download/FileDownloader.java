/*
 * Downloads files through a single static Retrofit service that takes a URL per call, so a full
 * URL replaces the base URL. download enqueues the call and writes the body on a cached background
 * pool; downloadSync(url) returns the raw body; downloadSync(url, savePath, callback) blocks and
 * lets the callback's onSave store the body before falling back to writeFileFromIS.
 * writeFileFromIS copies a stream to a file in sBufferSize chunks, reporting progress through
 * FileProgressCallback.
 */
package com.lanrorex.basebiz.download;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 该类资源文件同步下载和异步下载.
 * 该类通过全局的service来发送请求和接收响应body。
 */
public class FileDownloader {

    public static final  String TAG = "FileDownloader";
    /**
     * Read once, when the class loads, to build the Retrofit instance below, so assigning it later
     * does not change the service.
     */
    public static  String BASE_URL = "https://localhost/";
    /**
     * Used both as the read chunk and as the BufferedOutputStream size; it is read on every write,
     * so a change affects later writes.
     */
    public static int sBufferSize = 4096;

    private static  Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(BASE_URL) //接口的前部分域名
            .build();

    /**
     * Shared by all three download methods; Retrofit's built-in converters hand back the raw
     * ResponseBody.
     */
    private static RetrofitDownFileApi service = retrofit.create(RetrofitDownFileApi.class);

    /**
     * 异步下载，在子线程写入文件
     *
     * @param url           请求资源路径
     * @param retrofitCallBack 了解各种响应进度
     */
    public static void download(final String url, @NonNull final String savePath, @NonNull final FileProgressCallback retrofitCallBack) {
        // When offline, only onFailure is called; onStart is skipped and no request is made.
        if(!NetworkUtils.isConnected()){
            LogUtils.i(TAG, "网络不可用");
            retrofitCallBack.onFailure("请求的网络不可用，请检查网络");
            return;
        }

        //创建call对象 需要去接口请求的处获取
        Call<ResponseBody> call = service.downloadFile(url);

        //开始请求
        retrofitCallBack.onStart();

        //开始异步请求
        call.enqueue(
                new Callback<ResponseBody>() {
                    //请求失败
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        LogUtils.w(TAG,"error--" + t.getMessage(),url);
                        retrofitCallBack.onFailure(t.getMessage());
                        t.printStackTrace();
                    }

                    //请求成功
                    @Override
                    public void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {
                            // Retrofit delivers this callback on the main thread on Android, so
                            // the blocking file write is handed to a cached worker pool.
                            if (response.isSuccessful()) {
                                //在子线程写入文件
                                ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<Boolean>() {

                                    @Override
                                    public Boolean doInBackground() throws Throwable {

                                        //一直阻塞式写入
                                        LogUtils.d(TAG,"FileDownloader contacted and has file:"+url);
                                        ResponseBody body = response.body();
                                        // contentLength() is -1 when the server sends no length;
                                        // writeFileFromIS then falls back to available() for the
                                        // total.
                                        long contentLength = body.contentLength();
                                        // Progress callbacks come from this worker thread, not
                                        // from the thread that called download.
                                        boolean result = writeFileFromIS(savePath, body.byteStream(), false, contentLength, retrofitCallBack);

                                        return result;
                                    }

                                    @Override
                                    public void onSuccess(Boolean result) {
                                        //如果写入错误
                                        if (!result) {
                                            // 写入错误
                                            LogUtils.w(TAG,"FileDownloader 下载文件失败");
                                            retrofitCallBack.onFailure("下载文件失败");
                                        } else {
                                            // 写入成功
                                            retrofitCallBack.onSuccess(url, savePath);
                                        }

                                    }
                                });
                            } else {
                                retrofitCallBack.onFailure("http响应失败");
                            }

                        }

                });
    }

    /**
     * 需要在工作线程同步执行。
     * @param url 请求资源路径
     */
    public static @WorkerThread
    ResponseBody downloadSync(String url) {
        if(!NetworkUtils.isConnected()){
            LogUtils.i(TAG, "网络不可用");
            return null;
        }

        // Stays null when the response is not 2xx or execute() throws; otherwise the caller owns
        // the streaming body and must close it.
        ResponseBody responseBody = null;
        try {
            Call<ResponseBody> call = service.downloadFile(url);//需要在工作线程执行
            //需要在阻塞执行。只能在工作线程执行
            Response<ResponseBody> response = call.execute();
            if (response.isSuccessful()) {
                LogUtils.d(TAG,"FileDownloader contacted and has file:"+url);
                responseBody = response.body();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseBody;
    }

    /**
     * by a byte buffer
     *
     * @param filePath The path of file.
     * @param is The input stream.
     * @param append True to append, false otherwise.
     * @return {@code true}: success<br>{@code false}: fail
     */
    public static boolean writeFileFromIS(final String filePath,
                                           final InputStream is,
                                           final boolean append,
                                          FileProgressCallback callback) {
        // Passes -1 as the length, so any progress total comes from the stream's available().
        return writeFileFromIS(filePath,is,append,-1,callback);
    }

    /**
     * by a byte buffer
     *
     * @param filePath The path of file.
     * @param is The input stream.
     * @param append True to append, false otherwise.
     * @return {@code true}: success<br>{@code false}: fail
     */
    public static boolean writeFileFromIS(final String filePath,
                                           final InputStream is,
                                           final boolean append,
                                            long contentLength,
                                          FileProgressCallback callback/*Nullable*/) {

        File f=new File(filePath);

        // Fails before opening any output when the stream is null or the file cannot be created or
        // found.
        if (is == null || !FileUtils.createOrExistsFile(f)) {
            Log.e("FileIOUtils", "create file <" + f + "> failed.");
            return false;
        }
        OutputStream os = null;
        try {
            // With append false the file is truncated, so a fresh download replaces any old
            // content.
            os = new BufferedOutputStream(new FileOutputStream(f, append), sBufferSize);
            if (callback==null) {
                byte data[] = new byte[sBufferSize];
                int len;
                while ((len = is.read(data)) != -1) {
                    os.write(data, 0, len);
                }
                return true;
            } else {
                byte data[] = new byte[sBufferSize];
                // A non-positive contentLength, such as -1 for an unknown length, is replaced by
                // available(), which may itself be 0.
                long totalSize = contentLength<=0?is.available():contentLength;
                // An initial report of zero bytes is made before the first read.
                callback.onProgress(totalSize, 0, 0);
                int downloaded = 0;
                int len;
                while ((len = is.read(data)) != -1) {
                    os.write(data, 0, len);
                    downloaded += len;
                    if (totalSize > 0) {
                        // For a 10000-byte total read in 4096-byte chunks the reports are 0.4096,
                        // 0.8192 and 1.0; with no known total the fraction stays 0.
                        callback.onProgress(totalSize, downloaded, downloaded * 1.0 / totalSize);
                    } else {
                        callback.onProgress(totalSize, downloaded, 0);
                    }
                }
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                // The input is closed here too, so callers must not reuse it; is is non-null
                // because of the early return above.
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * 需要在调用线程同步执行。可显示下载进度
     *
     * @param url           请求资源路径
     * @param retrofitCallBack 了解各种响应进度
     */
    public static @WorkerThread
    boolean downloadSync(String url, @NonNull final String savePath, @NonNull final FileProgressCallback retrofitCallBack) {

        if(!NetworkUtils.isConnected()){
            LogUtils.i(TAG, "网络不可用");
            retrofitCallBack.onFailure("请求的网络不可用，请检查网络");
            return false;
        }

        boolean result = false;
        try {
            //创建call对象 需要去接口请求的处获取
            Call<ResponseBody> call = service.downloadFile(url);// 需要在工作线程中执行
            //开始请求
            retrofitCallBack.onStart();
            //需要在阻塞执行。只能在工作线程执行
            Response<ResponseBody> response = call.execute();
            if (response.isSuccessful()) {
                //一直阻塞式写入
                LogUtils.d(TAG,"FileDownloader contacted and has file:"+url);
                ResponseBody body = response.body();
                long contentLength = body.contentLength();

                // A true result from onSave means the callback stored the body itself, so the
                // built-in file write is skipped.
                result = retrofitCallBack.onSave(savePath, body);

                if(!result){
                    // Reached when onSave declined; its default returns false, so by default the
                    // body is written to savePath.
                    result = writeFileFromIS(savePath, body.byteStream(), false, contentLength, retrofitCallBack);
                }
                //如果写入错误
                if (!result) {
                    // 写入错误
                    LogUtils.w(TAG,"FileDownloader 下载文件失败");
                    retrofitCallBack.onFailure("下载文件失败");
                } else {
                    // 写入成功
                    retrofitCallBack.onSuccess(url, savePath);
                }
            } else {
                retrofitCallBack.onFailure("http响应失败");
            }

        } catch (Exception e){
            // Exceptions from execute(), the write or the callbacks are printed without calling
            // onFailure, and the current result is returned.
            e.printStackTrace();
        }
        return result;
    }

}
