package com.norvarel.bridge.function.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;

import com.norvarel.bridge.base.apimodel.ResponseItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.LinkedBlockingQueue;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class UploadImageManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final LinkedBlockingQueue<Object> results = new LinkedBlockingQueue<>();

    private UploadImageInfo info() {
        UploadImageInfo info = new UploadImageInfo();
        info.nativeId = "native-7";
        info.token = "tk";
        info.biz = "avatar";
        info.handler = results::add;
        return info;
    }

    private ResponseItem next() throws InterruptedException {
        for (int i = 0; i < 100 && results.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return (ResponseItem) results.poll();
    }

    @Test
    public void pickedImageIsUploadedAndItsUrlAnswered() throws Exception {
        StandInServer.start();
        File photo = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        UploadImageManager.parseActivityAlbumResult(app, new Intent().setData(Uri.fromFile(photo)), 1000, info());
        ResponseItem answer = next();
        assertEquals(0, answer.errcode);
        assertEquals(StandInServer.BASE + "/upload/files/photo.png", answer.data);
    }

    @Test
    public void noPickAndDeniedPermissionAnswerErrors() throws Exception {
        UploadImageManager.parseActivityAlbumResult(app, null, 1000, info());
        assertEquals(-1, next().errcode);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ResponseItem denied = UploadImageManager.onRequestPermissionsResult(activity, UploadImageManager.REQUEST_ALBUM_PERMISSION,
                new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(UploadImageManager.REQUEST_ALBUM_PERMISSION, denied.errcode);
        assertNull(UploadImageManager.onRequestPermissionsResult(activity, UploadImageManager.REQUEST_ALBUM_PERMISSION,
                new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, new int[]{PackageManager.PERMISSION_GRANTED}));
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }
}
