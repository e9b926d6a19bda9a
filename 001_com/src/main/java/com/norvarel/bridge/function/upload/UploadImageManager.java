/*
 * Turns an album-permission result and a picked-image result into bridge responses.
 * onRequestPermissionsResult acts only on REQUEST_ALBUM_PERMISSION: a denied permission yields an
 * error ResponseItem, and full approval opens the album and yields null. parseActivityAlbumResult
 * then resolves the picked Uri to a file path and hands it to UploadFileManager, whose callback
 * completes info.handler. When there is no intent data or no path can be resolved, the handler is
 * completed with status -1 instead.
 */
package com.norvarel.bridge.function.upload;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.norvarel.bridge.base.apimodel.ResponseItem;
import com.norvarel.qu.open.upload.utils.AlbumUtils;
import com.norvarel.qu.open.upload.utils.FileUtils;
import com.norvarel.qu.open.upload.utils.UploadFileManager;

public class UploadImageManager {
    public static final int REQUEST_ALBUM_PERMISSION = 100;
    public static final int PARAMS_ERROR = 1000;//缺少参数
    public static final int PARAMS_FOTMAT_ERROR = 1001;//参数格式错误
    public static final int WEB_VIEW_ACTIVITY_NOT_EXSISTS = 1002;//web_view_activity_not_exsists

    /**
     * Returns null for any other request code and when every permission is granted; only a denial
     * produces a ResponseItem.
     */
    public static ResponseItem onRequestPermissionsResult(Activity activity, int requestCode, @NonNull String[] permissions,
                                                          @NonNull int[] grantResults) {
        ResponseItem item = null;
        if (requestCode == REQUEST_ALBUM_PERMISSION) {
            boolean allGranted = true;
            // An empty grantResults array leaves allGranted true, so the album is opened in that
            // case too.
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
            if (!allGranted) {
                item = new ResponseItem();
                // The error code reuses the request code value, 100.
                item.errcode = REQUEST_ALBUM_PERMISSION;
                item.errmsg = "用户未授权相机权限";
            } else {
                AlbumUtils.doOpenAlbum(activity, PARAMS_ERROR);
            }
        }
        return item;
    }

    public static void parseActivityAlbumResult(Context context, Intent data, int requestCode, UploadImageInfo info) {
        if (data != null) {
            Uri uri = data.getData();
            // Two path resolvers are tried in order; the second runs only when the first returns
            // null.
            String filePath = FileUtils.getPathFromUri(uri, context);

            if (filePath == null) {
                filePath = FileUtils.getImageAbsolutePath(uri, context);
            }

            if (filePath != null) {
                UploadFileManager fileManager = new UploadFileManager(context, info.nativeId, info.token);
                fileManager.setCallback(new UploadFileManager.DataResultCallback() {
                    @Override
                    public void onResult(String data, int status) {
                        if (info != null) {
                            info.handler.complete(UploadFileManager.generatedUploadImageResponse(data, status));
                        }
                    }
                });
                fileManager.setBiz(info.biz);
                fileManager.uploadFiles(filePath, requestCode);
                // Returning here stops the failure response below from also completing the
                // handler.
                return;
            }
        }
        if (info != null) {
            info.handler.complete(UploadFileManager.generatedUploadImageResponse(null, -1));
        }
    }
}
