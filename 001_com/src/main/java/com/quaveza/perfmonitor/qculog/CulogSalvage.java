package com.quaveza.perfmonitor.qculog;

import android.os.AsyncTask;
import android.os.Build;

import com.norvarel.framework.http.okhttp.OkHttpUtils;
import com.norvarel.framework.http.okhttp.builder.PostFormBuilder;
import com.norvarel.framework.http.okhttp.callback.Callback;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 功能描述:将日志文件打包上传
 */
public class CulogSalvage {

    final static String TAG = "SALVAGE";

    private static File processInterceptor(File file) {
        List<CulogSalvageInterceptor> interceptorList = Culog.ins.salvageInterceptorList;
        if (interceptorList.isEmpty()) return file;
        File temp = new File(file.getParentFile(), file.getName() + "_temp");
        FileUtil.copyFile(file.getPath(), temp.getPath());
        if (temp.exists()) {
            file = temp;
        }
        for (CulogSalvageInterceptor interceptor : interceptorList) {
            file = interceptor.salvageFile(file);
        }
        return file;
    }

    private static void processStart() {
        List<CulogSalvageInterceptor> interceptorList = Culog.ins.salvageInterceptorList;
        if (interceptorList.isEmpty()) return;
        for (CulogSalvageInterceptor interceptor : interceptorList) {
            interceptor.start();
        }
    }

    protected static void checkParams(final Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return;
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String value = entry.getValue();
            if (value == null) {
                entry.setValue("");
            }
        }
    }

    public static void culogSalvage(final Map<String, String> culogSalvageParams) {
        if (!Culog.isEnable()) return;
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                processStart();
                Culog.ins.flush();
                Map<String, String> params = new HashMap<>(17);
                params.putAll(culogSalvageParams);
                params.put("ulogVersionCode", "102");
                params.put("cmdId", "5");
                if (!params.containsKey("taskId")) {
                    params.put("taskId", "-1");
                }
                checkParams(params);
                final File logFile = new File(Culog.getDirPath() + Culog.NATIVE_FILE_NAME);
                try {
                    if (logFile.exists() && logFile.length() > 0) {
                        final File dZipFile = FileUtil.compressFile(processInterceptor(logFile));
                        params.put("state", "1");
                        PostFormBuilder builder = (PostFormBuilder) OkHttpUtils.post()
                                .addFile("data", dZipFile.getName(), dZipFile)
                                .headers(null);
                        builder.params(params).url(Culog.getUploadUrl()).build().execute(new Callback() {
                            @Override
                            public Object parseNetworkResponse(final Response response, final int id) {
                                int code = response == null ? 998 : response.code();
                                if (code == 200 || code == 201) {
                                    FileUtil.safeDeleteFile(dZipFile);
                                }
                                return null;
                            }

                            @Override
                            public void onError(final Call call, final Exception e, final int id) {
                            }

                            @Override
                            public void onResponse(final Object response, final int id) {
                            }
                        });
                    } else {
                        params.put("state", "0");
                        params.put("data", "culog status:" + (CulogProtocol.isCulogSuccess() ? "1" : "0") +
                                (logFile.exists() ? " logFile length is zero" : " logFile is not exists") + "  disk is "
                                + CulogThread.getInstance().isCanWrite() + "  isRoot: " + Culog.isRoot() + "  isDevRom: " + Culog.isDevRom() + "  tags: " + Build.TAGS);
                        PostFormBuilder builder = OkHttpUtils.post();
                        builder.params(params).url(Culog.getUploadUrl()).build().execute();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
