package com.lanrorex.basebiz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.Toast;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.reflect.TypeToken;
import com.lanrorex.basebiz.api.ApiCacheManager;
import com.lanrorex.basebiz.download.FileDownloader;
import com.lanrorex.basebiz.download.FileProgressCallback;
import com.lanrorex.basebiz.utils.CleanDataUtils;
import com.lanrorex.basebiz.utils.EncryptUtil;
import com.lanrorex.basebiz.utils.FormatCommonUtils;
import com.lanrorex.basebiz.utils.ToastUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Env.start();
    }

    @Test
    public void downloadReportsProgressAndWritesTheFile() throws Exception {
        byte[] content = new byte[20000];
        new Random(1).nextBytes(content);
        StandInServer.route("/test/file.bin", request -> content);
        File target = new File(context.getFilesDir(), "down/file.bin");
        List<Double> progress = new ArrayList<>();
        String[] done = {null};
        FileDownloader.download(StandInServer.BASE + "/test/file.bin", target.getPath(), new FileProgressCallback() {
            @Override
            public void onProgress(long totalSize, long downloaded, double fraction) {
                progress.add(fraction);
            }

            @Override
            public void onSuccess(String url, String savePath) {
                done[0] = savePath;
            }
        });
        Env.await(() -> done[0] != null);
        assertArrayEquals(content, Files.readAllBytes(target.toPath()));
        assertEquals(1.0, progress.get(progress.size() - 1), 0);
    }

    @Test
    public void apiCacheKeepsObjectsByKey() {
        assertTrue(ApiCacheManager.get().saveCache("cloud", Map.of("level", "3")));
        Map<String, String> cached = ApiCacheManager.get().getCache("cloud", new TypeToken<Map<String, String>>() { }.getType());
        assertEquals("3", cached.get("level"));
        assertFalse(ApiCacheManager.get().saveCache("", Map.of("level", "3")));
        assertNull(ApiCacheManager.get().getCache("never saved", Map.class));
    }

    @Test
    public void cacheCleanupMeasuresAndDeletes() throws Exception {
        File cached = new File(context.getCacheDir(), "img/a.bin");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[3 * 1024 * 1024 / 2]);
        assertEquals("1.50,MB", CleanDataUtils.getFormatSize(CleanDataUtils.getFolderSize(cached.getParentFile())));
        assertArrayEquals(new String[]{"2.00", "KB"}, CleanDataUtils.getFormatSizeK(2048));
        CleanDataUtils.clearAllCache(context);
        assertFalse(cached.exists());
        assertEquals("0.00,MB", CleanDataUtils.getTotalCacheSize(context));
    }

    @Test
    public void formatsTimesMoneyUrlsAndNetworks() {
        assertArrayEquals(new String[]{"01", "01", "01", "01"}, FormatCommonUtils.formatCountDownTime(90061));
        assertEquals("02:05", FormatCommonUtils.formatCountDownTimeForMinute(3725));
        assertEquals("1.23", FormatCommonUtils.formatGoldBalance(12345));
        assertEquals("a?x=1&y=2", FormatCommonUtils.addWebUrlParm("a", "x=1", "y=2"));
        assertEquals("1970-01-01 08:00:00", FormatCommonUtils.formatMillisToDateTime(0));
        assertEquals("wifi", FormatCommonUtils.formatNetWork(NetworkUtils.NetworkType.NETWORK_WIFI));
        assertEquals("other", FormatCommonUtils.formatNetWork(NetworkUtils.NetworkType.NETWORK_ETHERNET));
    }

    @Test
    public void toastsShowOneAtATimeUnlessReplaced() throws Exception {
        ToastUtil.toastShortMessage("first");
        Toast first = ShadowToast.getLatestToast();
        ToastUtil.toastLongMessage("second");
        assertEquals("second", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(first).isCancelled());

        List<String> replaced = new ArrayList<>();
        ToastUtil.setIToastUtil(new com.lanrorex.basebiz.utils.IToastUtil() {
            public void toastShort(String msg) {
                replaced.add(msg);
            }

            public void toastLong(String msg) {
                replaced.add(msg);
            }
        });
        ToastUtil.toastShortMessage("third");
        ToastUtil.setIToastUtil(null);
        assertEquals(List.of("third"), replaced);
    }

    @Test
    public void encryptionRoundTrips() {
        EncryptUtil cipher = EncryptUtil.get(1);
        String sealed = cipher.encryptParams("{\"城市\":\"北京\"}");
        assertEquals("{\"城市\":\"北京\"}", cipher.decryptParams(sealed));
        assertEquals("hi", new EncryptUtil("x", "\u0001").decryptResult("6968"));
        assertEquals("odd", new EncryptUtil("x", "y").decryptResult("odd"));
    }
}
