package com.norvarel.qu.open.upload.utils;

import android.content.Context;

import com.norvarel.bridge.R;
import com.norvarel.bridge.base.apimodel.ResponseItem;
import com.norvarel.framework.http.okhttp.OkHttpUtils;
import com.norvarel.framework.http.okhttp.callback.Callback;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Uploads an image to the upload server (setting q_upload_url) as multipart form: part "file" and
 * the fields nativeId, token, biz. The server answers {code, message, data:{url}}; code 0 means
 * stored at url. The callback gets (url, 0), or (message, code) on refusal, or (message, -1) when
 * the upload did not go through; on the main thread.
 */
public class UploadFileManager {
    public static final int STATUS_OK = 0;
    public static final int STATUS_FAILED = -1;

    private final Context context;
    private final String nativeId;
    private final String token;
    private String biz;
    private DataResultCallback callback;

    public interface DataResultCallback {
        void onResult(String data, int status);
    }

    public UploadFileManager(Context context, String nativeId, String token) {
        this.context = context;
        this.nativeId = nativeId;
        this.token = token;
    }

    public void setCallback(DataResultCallback callback) {
        this.callback = callback;
    }

    public void setBiz(String biz) {
        this.biz = biz;
    }

    public void uploadFiles(String filePath, int requestCode) {
        File file = new File(filePath);
        if (!file.isFile()) {
            result("no such file: " + filePath, STATUS_FAILED);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("nativeId", nativeId);
        params.put("token", token);
        params.put("biz", biz);
        OkHttpUtils.post().url(context.getString(R.string.q_upload_url)).params(params)
                .addFile("file", file.getName(), file).build().execute(new Callback<String[]>() {
                    @Override
                    public String[] parseNetworkResponse(Response response, int id) throws Exception {
                        JSONObject answer = new JSONObject(response.body().string());
                        int code = answer.optInt("code", STATUS_FAILED);
                        JSONObject data = answer.optJSONObject("data");
                        String url = data == null ? "" : data.optString("url");
                        return code == 0 && !url.isEmpty() ? new String[]{url, "0"}
                                : new String[]{answer.optString("message"), String.valueOf(code == 0 ? STATUS_FAILED : code)};
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        result(String.valueOf(e.getMessage()), STATUS_FAILED);
                    }

                    @Override
                    public void onResponse(String[] response, int id) {
                        result(response[0], Integer.parseInt(response[1]));
                    }
                });
    }

    private void result(String data, int status) {
        if (callback != null) {
            callback.onResult(data, status);
        }
    }

    /**
     * The answer for the H5 side: errcode 0 with the image URL as data, else the code and message.
     */
    public static Object generatedUploadImageResponse(String data, int status) {
        ResponseItem item = new ResponseItem();
        item.errcode = status;
        if (status == STATUS_OK) {
            item.data = data;
        } else {
            item.errmsg = data == null ? "upload failed" : data;
        }
        return item;
    }
}
