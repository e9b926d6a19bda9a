/*
 * Measures and clears the app's cache directories and formats byte counts for display.
 * clearAllCache and getTotalCacheSize both work on the internal cache directory. They touch the
 * external cache directory only when external storage reports MEDIA_MOUNTED, and clearAllCache
 * also deletes two webview database files in that branch. The size formatters divide by 1024 step
 * by step and choose the first unit whose next step would fall below one, rounding half-up. They
 * differ in the smallest unit reported, the number of decimal places, and whether the unit is
 * joined with a comma or returned as a second array element.
 */
package com.lanrorex.basebiz.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 清理缓存
 */
public class CleanDataUtils {

    /**
     * 清空/cache下的内容
     */
    public static void clearAllCache(Context context) {
        // Deleting the cache root also removes the directory itself. The boolean result is
        // ignored, so a partial failure is not reported to the caller.
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
            // This runs only when external storage is mounted; on an unmounted device the two
            // webview databases are kept.
            context.deleteDatabase("webview.db");
            context.deleteDatabase("webviewCache.db");
        }
    }

    /**
     * 递归删除文件夹及其内容，传入文件时直接删除该文件
     */
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                // Stops at the first child that fails to delete. Later children and the directory
                // itself are left in place, because a non-empty directory cannot be deleted
                // anyway.
                if (!success) {
                    return false;
                }
            }
            // Children are removed first because File.delete only succeeds on an empty directory.
            return dir.delete();
        } else if (dir != null) {
            return dir.delete();
        } else {
            // Null input reports failure.
            return false;
        }
    }

    /**
     * 获取文件大小
     */
    public static long getFolderSize(File file) {

        long size = 0;
        if (file != null) {
            // listFiles returns null for a plain file or an unreadable directory. Passing a file
            // rather than a directory therefore gives 0, not the file's length.
            File[] fileList = file.listFiles();
            if (fileList != null && fileList.length > 0) {
                for (int i = 0; i < fileList.length; i++) {
                    // 如果下面还有文件
                    if (fileList[i].isDirectory()) {
                        // Recurses into subdirectories; directory entries themselves add no size.
                        size = size + getFolderSize(fileList[i]);
                    } else {
                        size = size + fileList[i].length();
                    }
                }
            }
        }
        return size;
    }

    /**
     * 格式化单位
     */
    public static String getFormatSize(double size) {

        double kiloByte = size / 1024;
        double megaByte = kiloByte / 1024;

        double gigaByte = megaByte / 1024;
        // MB is the smallest unit here: 524288 bytes gives megaByte 0.5 and returns "0.50,MB".
        if (gigaByte < 1) {
            // Converting through Double.toString gives the decimal as it prints, not the exact
            // binary value, so half-up rounding matches the number's visible digits.
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "," + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "," + "GB";
        }
        // BigDecimal.valueOf also goes through Double.toString, so rounding behaves the same as in
        // the branches above.
        BigDecimal result4 = BigDecimal.valueOf(teraBytes);
        // Number and unit are joined with a comma: 2 * 1024^4 bytes gives teraBytes 2.0 and
        // returns "2.00,TB".
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "," + "TB";
    }

    public static String[] addFormatSize2(String x) {
        // Parses the byte count from a string and then formats it like getFormatSize2. A
        // non-numeric string throws NumberFormatException.
        double size = Double.parseDouble(x);
        double kiloByte = size / 1024;
        double megaByte = kiloByte / 1024;

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return new String[]{result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString(), "MB"};
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return new String[]{result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString(), "GB"};
        }
        BigDecimal result4 = BigDecimal.valueOf(teraBytes);
        return new String[]{
                result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString(),
                "TB"};
    }

    /**
     * Same thresholds as getFormatSize, but number and unit come back as two elements: 3221225472
     * bytes gives {"3.00","GB"}.
     */
    public static String[] getFormatSize2(double size) {

        double kiloByte = size / 1024;
        double megaByte = kiloByte / 1024;

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return new String[]{result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString(), "MB"};
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return new String[]{result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString(), "GB"};
        }
        BigDecimal result4 = BigDecimal.valueOf(teraBytes);
        return new String[]{
                result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString(),
                "TB"};
    }

    /**
     * Rounds to whole numbers: 1572864 bytes is 1.5 MB and gives {"2","MB"}, because half-up
     * rounds 1.5 up.
     */
    public static String[] getFormatSizeVip(double size) {

        double kiloByte = size / 1024;
        double megaByte = kiloByte / 1024;

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return new String[]{result2.setScale(0, BigDecimal.ROUND_HALF_UP)
                    .toPlainString(), "MB"};
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return new String[]{result3.setScale(0, BigDecimal.ROUND_HALF_UP)
                    .toPlainString(), "GB"};
        }
        BigDecimal result4 = BigDecimal.valueOf(teraBytes);
        return new String[]{
                result4.setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString(),
                "TB"};
    }

    /**
     * 获取缓存大小
     * Context.getExternalCacheDir() --> SDCard/Android/data/你的应用包名/cache/目录，一般存放临时缓存数据
     */
    public static String getTotalCacheSize(Context context) {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        // The sum is in bytes, and the long is widened to double for formatting.
        return getFormatSize(cacheSize);
    }

    public static String[] getFormatSizeK(double size) {

        // Starts from bytes: 500 gives {"500.00","B"} and 2048 gives {"2.00","KB"}.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(size));
            return new String[]{result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString(), "B"};
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return new String[]{result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString(), "KB"};
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return new String[]{result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString(), "MB"};
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return new String[]{result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString(), "GB"};
        }
        BigDecimal result4 = BigDecimal.valueOf(teraBytes);
        return new String[]{
                result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString(),
                "TB"};
    }
}
