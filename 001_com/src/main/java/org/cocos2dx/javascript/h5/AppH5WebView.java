/*
 * WebView that registers AppH5JsApi under "zz" when it is built and handles file picking for page
 * upload fields. showSelectFile starts either a generic content chooser or the intent that the
 * platform's FileChooserParams creates. onActivityResult, which the hosting Activity must forward,
 * passes the chosen Uri or Uri array to the pending callback. It then clears that callback, so
 * each callback is answered once.
 */
package org.cocos2dx.javascript.h5;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrorex.basebiz.hybird.dsbridge.H5WebView;

public class AppH5WebView extends H5WebView {

    /**
     * Pending callback for the generic chooser; it receives a single Uri under
     * REQUEST_FILE_CHOOSER_CODE.
     */
    private ValueCallback<Uri> mUploadMsg;
    /**
     * Pending callback for the FileChooserParams path; it receives a Uri array under
     * REQUEST_SELECT_FILE_CODE.
     */
    private ValueCallback<Uri[]> mUploadMsgs;
    /**
     * onActivityResult matches on these request codes to decide which callback gets the result.
     */
    private final static int REQUEST_FILE_CHOOSER_CODE = 101;
    public final static int REQUEST_SELECT_FILE_CODE = 100;
    private final static int REQUEST_FILE_CAMERA_CODE = 102;


    public AppH5WebView(@NonNull Context context) {
        this(context, null);
    }

    public AppH5WebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.initAppWebView(context);
    }


    private void initAppWebView(Context context) {
        this.addJavascriptObject(new AppH5JsApi(this), "zz");
    }


    private void showSelectFile(Activity activity, int requestCode, WebChromeClient.FileChooserParams fileChooserParams) {
        // requestCode 0 picks the ACTION_GET_CONTENT chooser for any MIME type. Any other value
        // uses fileChooserParams, which must then be non-null.
        if (requestCode == 0) {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            activity.startActivityForResult(Intent.createChooser(i, "File Browser"), REQUEST_FILE_CHOOSER_CODE);
        } else {
            Intent intent = null;
            try {
                intent = fileChooserParams.createIntent();
                activity.startActivityForResult(intent, REQUEST_SELECT_FILE_CODE);
            } catch (ActivityNotFoundException e) {
                mUploadMsgs = null;
            }
        }
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        // Request code 0 acts as a cancel. A pending single-Uri callback gets null first; only if
        // none exists does the array callback get null, so one callback is answered per call.
        if (requestCode == 0) {
            if (mUploadMsg != null) {
                mUploadMsg.onReceiveValue(null);
                mUploadMsg = null;
                return;
            }
            if (mUploadMsgs != null) {
                mUploadMsgs.onReceiveValue(null);
                mUploadMsgs = null;
                return;
            }
        }
        switch (requestCode) {
            case REQUEST_FILE_CHOOSER_CODE:
                if (null == this.mUploadMsg) {
                    return;
                }
                // A missing intent or a result other than RESULT_OK gives null, which the page
                // reads as no file chosen.
                Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
                mUploadMsg.onReceiveValue(result);
                mUploadMsg = null;
                break;

            case REQUEST_SELECT_FILE_CODE:
                // parseResult exists only from API 21, so on older versions this branch leaves
                // mUploadMsgs pending.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (null == mUploadMsgs) {
                        return;
                    }
                    // For a cancelled result, such as RESULT_CANCELED, this yields null, so the
                    // page gets no files.
                    Uri[] result2 = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
                    mUploadMsgs.onReceiveValue(result2);
                    mUploadMsgs = null;
                }
                break;

        }
    }


}
