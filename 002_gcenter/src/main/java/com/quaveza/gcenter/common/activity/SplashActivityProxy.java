package com.quaveza.gcenter.common.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.quaveza.gcenter.base.interfaces.ActivityProxy;
import com.quaveza.gcenter.common.manager.GCConfigManager;
import com.quaveza.gcenter.common.utils.permission.PermissionBeen;
import com.quaveza.gcenter.common.utils.permission.PermissionHelper;

import java.util.ArrayList;

/**
 * The SDK's part of the game's splash activity: when the game asks for its permissions in the
 * splash (GameApplication), they are requested as the splash is created.
 */
public class SplashActivityProxy extends ActivityProxy {
    @Override
    public void onCreate(Activity activity, @Nullable Bundle savedInstanceState) {
        if (!GCConfigManager.isRequestPermission() || !GCConfigManager.isNeedRequestPermissionInSplash()) {
            return;
        }
        ArrayList<String> permissions = new ArrayList<>();
        if (GCConfigManager.getCpNecessaryPermissionList() != null) {
            permissions.addAll(GCConfigManager.getCpNecessaryPermissionList());
        }
        if (GCConfigManager.getCpPermissionList() != null) {
            permissions.addAll(GCConfigManager.getCpPermissionList());
        }
        for (String permission : permissions) {
            PermissionHelper.add(new PermissionBeen(permission, null));
        }
        PermissionHelper.request(activity, null);
    }
}
