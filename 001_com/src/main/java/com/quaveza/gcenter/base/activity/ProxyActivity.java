package com.quaveza.gcenter.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

import com.quaveza.gcenter.base.interfaces.IActivityProxy;

/** Hosts a page opened by ProxyActivityManager and hands it every lifecycle event. */
public class ProxyActivity extends Activity {
    private IActivityProxy proxy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        proxy = ProxyActivityManager.get().find(getIntent().getStringExtra(ProxyActivityManager.EXTRA_PROXY));
        if (proxy == null) {
            finish();
            return;
        }
        proxy.onCreate(this, savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (proxy != null) {
            proxy.onStart(this);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (proxy != null) {
            proxy.onRestart(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (proxy != null) {
            proxy.onResume(this);
        }
    }

    @Override
    protected void onPause() {
        if (proxy != null) {
            proxy.onPause(this);
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        if (proxy != null) {
            proxy.onStop(this);
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (proxy != null) {
            proxy.onDestroy(this);
            if (isFinishing()) {
                ProxyActivityManager.get().release(getIntent().getStringExtra(ProxyActivityManager.EXTRA_PROXY));
            }
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (proxy != null) {
            proxy.onNewIntent(this, intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (proxy != null) {
            proxy.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (proxy != null) {
            proxy.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (proxy != null) {
            proxy.onSaveInstanceState(this, outState);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (proxy != null) {
            proxy.onConfigurationChanged(this, newConfig);
        }
    }

    @Override
    public void onBackPressed() {
        if (proxy != null) {
            proxy.onBackPressed(this);
        }
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return proxy != null && proxy.onKeyDown(this, keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        if (proxy != null) {
            proxy.finish(this);
        }
        super.finish();
    }
}
