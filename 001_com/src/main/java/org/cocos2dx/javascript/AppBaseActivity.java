package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lanrorex.basebiz.view.ILoadingDialog;

/**
 * Base of the app's pages: a lifecycle owner with a loading dialog.
 */
public class AppBaseActivity extends Activity implements LifecycleOwner, ILoadingDialog {

    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private final LoadingDialogHolder loadingDialog = new LoadingDialogHolder(this);

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    public void showLoadingDialog(String message, boolean cancelable, long delayMilliSeconds, long timeOutMilliSeconds,
                                  DialogInterface.OnDismissListener dismissListener) {
        loadingDialog.showLoadingDialog(message, cancelable, delayMilliSeconds, timeOutMilliSeconds, dismissListener);
    }

    @Override
    public void dismissLoadingDialog() {
        loadingDialog.dismissLoadingDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        dismissLoadingDialog();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }
}
