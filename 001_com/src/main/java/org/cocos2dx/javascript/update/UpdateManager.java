/*
 * Downloads an APK from a URL into the app's external download directory on a background thread,
 * then hands the file to the system package installer. One constructor shows a full-screen,
 * non-cancelable progress dialog and starts the download from it; the other starts downloading
 * straight away without building the dialog. The download thread writes the shared fields
 * mSavePath and progress and posts messages to mHandler, which updates the progress views and
 * starts installation on the main thread. The saved file name is the last segment of the URL, and
 * installApk reads mSavePath, which only the download thread sets.
 */
package org.cocos2dx.javascript.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.PathUtils;
import com.lanrorex.basebiz.utils.ToastUtil;
import com.lanrorex.game.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateManager {
    /**
     * Gates every Handler message and the final dialog dismiss; when false, nothing here calls
     * installApk after the download, so the caller must.
     */
    boolean isShowDialog = true;

    /* 下载中 */
    private static final int DOWNLOAD = 1;
    /* 下载结束 */
    private static final int DOWNLOAD_FINISH = 2;
    /* 下载保存路径 */
    private String mSavePath;
    /* 记录进度条数量 */
    private int progress;
    /* 是否取消更新 */
    private boolean cancelUpdate = false;
    /* 上下文 */
    private Context mContext;
    private Activity activity;
    /* 更新进度条 */
    private ProgressBar mProgress;
    /* 下载对话框 */
    private Dialog mDownloadDialog;
    private String path = "";
    private String name = "";
    private String versionTitle;
    private TextView tv;


    /**
     * A URL ending in /dir/app.apk gives name "app.apk"; showDownloadDialog then begins the
     * download only if the path is non-empty.
     */
    public UpdateManager(Context context, Activity activity, String path, String versionTitle) {
        this.mContext = context;
        this.activity = activity;
        this.path = path;
        this.versionTitle = versionTitle;
        isShowDialog = true;
        // path must not be null, since equals is called on it; an empty path leaves name as "".
        if (!path.equals("")) {
            this.name = path.substring(this.path.lastIndexOf("/") + 1);
        }
        showDownloadDialog();
    }

    public UpdateManager(Context context, Activity activity, String path, boolean isShowDialog) {
        this.mContext = context;
        this.activity = activity;
        this.path = path;
        this.isShowDialog = isShowDialog;
        if (!path.equals("")) {
            this.name = path.substring(this.path.lastIndexOf("/") + 1);
        }
        downloadApk();
    }

    /**
     * Stretches the dialog window to fill the screen and centers it.
     */
    private void changeDialogStyle(Dialog dialog) {
        Window window = dialog.getWindow();
        if (null != window) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.gravity = Gravity.CENTER; //设置dialog 在布局中的位置
                window.setAttributes(layoutParams);
            }
        }
    }

    /**
     * 检查8.0是否有安装允许
     */
    private void checkPermission() {
        // Below API 26 this does nothing; otherwise it installs at once or opens the
        // unknown-sources settings screen with request code 5, whose result the activity has to
        // handle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = mContext.getPackageManager().canRequestPackageInstalls();
            if (b) {
                //安装应用
                installApk();
            } else {
                //请求安装未知应用来源的权限
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivityForResult(intent, 5);
            }
        }
    }


    /**
     * 下载apk
     */
    private void downloadApk() {
        // Each call starts a separate thread.
        new downloadApkThread().start();
    }

    /**
     * 下载文件线程
     */
    private class downloadApkThread extends Thread {
        @Override
        public void run() {
            try {
                // 判断SD卡是否存在，并且是否具有读写权限
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    String savePath = PathUtils.getExternalAppDownloadPath() + "/";
                    // Set here on the download thread and read later by installApk on the main
                    // thread.
                    mSavePath = savePath + "download";
                    Log.d("downloadApkThread", "downloadApkThread path = " + mSavePath);
                    URL url = new URL(path);

                    // 创建连接
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.connect();
                    // 获取文件大小
                    int length = conn.getContentLength();
                    // 创建输入流
                    InputStream is = conn.getInputStream();

                    File file = new File(mSavePath);
                    // 判断文件目录是否存在
                    if (!file.exists()) {
                        // mkdir creates only the last directory level.
                        file.mkdir();
                    }
                    File apkFile = new File(mSavePath, name);
                    FileOutputStream fos = new FileOutputStream(apkFile);
                    int count = 0;
                    // 缓存
                    byte buf[] = new byte[1024];
                    // 写入到文件中
                    do {
                        // read returns -1 at end of stream; the max keeps count from going down on
                        // that final read.
                        int numread = is.read(buf);
                        // For example, 512000 bytes read of a 1024000-byte length gives progress
                        // 50.
                        count += Math.max(numread, 0);
                        // 计算进度条位置
                        progress = (int) (((float) count / length) * 100);
                        // 更新进度
                        if (isShowDialog) {
                            // Sent for every chunk, including the final empty read, so the bar
                            // shows the last value before installation starts.
                            mHandler.sendEmptyMessage(DOWNLOAD);
                        }
                        if (numread <= 0) {
                            // 下载完成
                            if (isShowDialog) {
                                // Installation runs on the Handler's thread, not on this download
                                // thread.
                                mHandler.sendEmptyMessage(DOWNLOAD_FINISH);

                            }
                            break;
                        }
                        // 写入文件
                        fos.write(buf, 0, numread);
                    } while (!cancelUpdate);// 点击取消就停止下载.
                    fos.close();
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtil.toastLongMessage("下载失败,请稍后重试");
            }

            // Reached after both success and IOException, so the dialog closes either way; a
            // queued finish message still runs installApk afterwards.
            if (isShowDialog) {
                mDownloadDialog.dismiss();
            }
        }
    }

    ;

    /**
     * 显示下载对话框
     */
    private void showDownloadDialog() {
        // R.style.dialog and R.layout.softupdate_progress are app resources that must provide the
        // ids looked up below.
        mDownloadDialog = new Dialog(activity, R.style.dialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.softupdate_progress, null);
        mProgress = (ProgressBar) view.findViewById(R.id.update_progress);
        tv = (TextView) view.findViewById(R.id.xiazaijindu);

        TextView newVersionName = (TextView) view.findViewById(R.id.new_version_name_tv);
        newVersionName.setText(activity.getString(R.string.app_name) + " " + versionTitle);

        mDownloadDialog.setContentView(view);
        changeDialogStyle(mDownloadDialog);
        // Non-cancelable, so the user cannot close the dialog while the download runs.
        mDownloadDialog.setCancelable(false);
        mDownloadDialog.show();
        // 更新最新的
        if (!path.equals("")) {
            // The download starts only after the views are found, so mProgress and tv exist before
            // the first progress message arrives.
            downloadApk();
        }

    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this object, so
     * UpdateManager must be created on the main thread for the view updates to be legal.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD:
                    // progress is the field last written by the download thread.
                    mProgress.setProgress(progress);
                    tv.setText(progress + "%");
                    break;
                case DOWNLOAD_FINISH:
                    installApk();
                    break;

            }
        }

        ;
    };

    /**
     * 安装apk文件
     */
    public void installApk() {
        // Rebuilds the same path the download thread wrote to; it returns silently if that file is
        // not there.
        File apkfile = new File(mSavePath, name);
        if (!apkfile.exists()) {
            return;
        }

        Intent it = new Intent(Intent.ACTION_VIEW);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 24 a file URI cannot be passed to another app, so a FileProvider content URI is
        // used; its authority, package name plus ".FileProvider", must match the provider declared
        // in the manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//对目标应用临时授权该Uri所代表的文件
            Uri contentUri = FileProvider.getUriForFile(
                    mContext
                    , mContext.getApplicationContext().getPackageName() + ".FileProvider"
                    , apkfile);
            mContext.grantUriPermission(mContext.getPackageName(), contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            it.setDataAndType(contentUri, "application/vnd.android.package-archive");

        } else {
            it.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
        }
        mContext.startActivity(it);
        // Finishes the calling activity once the installer has been launched.
        activity.finish();
    }


}
