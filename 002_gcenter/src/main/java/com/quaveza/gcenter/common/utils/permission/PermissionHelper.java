package com.quaveza.gcenter.common.utils.permission;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

import com.norvarel.framework.core.callback.ICallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Queues permissions (add) and asks for the queued ones (request); the callback hears whether all
 * were granted. The answer comes to a small headless fragment on the activity.
 */
public class PermissionHelper {
    private static final String TAG = "gc_permission_request";
    private static final int REQUEST_CODE = 0x6c;
    private static final List<PermissionBeen> queue = new ArrayList<>();

    public static void add(PermissionBeen been) {
        if (been != null && been.permission != null) {
            queue.add(been);
        }
    }

    public static boolean checkPermission(Activity activity, String permission) {
        return activity != null && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
    }

    public static void request(Activity activity, ICallback<Boolean> callback) {
        List<String> missing = new ArrayList<>();
        for (PermissionBeen been : queue) {
            if (!checkPermission(activity, been.permission) && !missing.contains(been.permission)) {
                missing.add(been.permission);
            }
        }
        queue.clear();
        if (missing.isEmpty() || activity == null || activity.isFinishing()) {
            if (callback != null) {
                callback.action(missing.isEmpty());
            }
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.callback = callback;
        FragmentManager manager = activity.getFragmentManager();
        manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    /** Asks once it is attached and removes itself when answered. */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        ICallback<Boolean> callback;

        @Override
        public void onStart() {
            super.onStart();
            if (permissions != null) {
                requestPermissions(permissions, REQUEST_CODE);
                permissions = null;
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (callback != null) {
                callback.action(granted);
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
