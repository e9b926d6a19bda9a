/*
 * Callback hooks for FileDownloader, all with empty defaults; onSave returning true tells the
 * synchronous download that the body was stored, skipping the built-in file write.
 */
package com.lanrorex.basebiz.download;

import okhttp3.ResponseBody;

/**
 * 通过onProgress进度显示进度，再通过onSuccess显示下载成功后的提示
 */
public interface FileProgressCallback {
    /**
     * 下载保存
     * 返回false则后续会继续写入文件
     */
    default boolean onSave(String savePath, ResponseBody body) {
        return false;
    }
    default void onStart() {}
    // totalSize 总文件大小， downloaded：已经下载的大小， progress 下载进度 0~1.0
    default void onProgress(long totalSize, long downloaded, double progress) {}
    default void onSuccess(String url, String savePath) {}
    default void onFailure(String error) {}
}
