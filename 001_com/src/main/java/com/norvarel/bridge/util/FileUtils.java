/*
 * Reads and writes text files by name in an "hl" directory under the app's files directory. The
 * root path is computed once at class load from BridgeUtil's context; if that context is null at
 * that moment, the root is empty and the directory becomes /hl/. readFromLocalFile returns null
 * when the directory or file is missing or a read fails. saveToLocalFile creates the directory and
 * file as needed, replaces the content with the string's bytes, and refuses names that resolve
 * outside the directory.
 */
package com.norvarel.bridge.util;

import android.content.Context;

import com.norvarel.bridge.BridgeUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;

public class FileUtils {
    private static String PATH_ROOT = getPathRoot();
    /**
     * PATH_ROOT is declared first, so it is already set when this concatenation runs during class
     * initialisation.
     */
    private static String PATH_H5_LOCALE = PATH_ROOT + "/hl/";

    private static String getPathRoot() {
        Context context = BridgeUtil.getContext();
        if (context == null) {
            return "";
        }
        // This relative fallback is kept only if getFilesDir returns null or throws.
        String pathRoot = "mnt" + File.separator + "sdcard" + File.separator + context.getPackageName();
        try {
            File file = context.getFilesDir();
            if (file != null) {
                pathRoot = file.getAbsolutePath();
            }
        } catch (Exception ignored) {
        }
        return pathRoot;
    }

    /**
     * 从本地文件读取数据
     */
    public static String readFromLocalFile(final String fileName) {
        File dir = new File(PATH_H5_LOCALE);
        if (!dir.exists() || !dir.isDirectory()) {
            return null;
        }
        // The filter matches the exact name, so files holds at most one entry, and only files[0]
        // is read.
        File[] files = dir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return fileName.equals(name);
            }
        });
        if (files == null || files.length <= 0) {
            return null;
        }
        String localContent = null;
        FileInputStream fileInputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            fileInputStream = new FileInputStream(files[0]);
            byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int len;
            // Copies 1024-byte chunks until read signals the end; toString then decodes the bytes
            // with the platform default charset.
            while ((len = fileInputStream.read(b)) > 0) {
                byteArrayOutputStream.write(b, 0, len);
            }
            localContent = byteArrayOutputStream.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (byteArrayOutputStream != null) {
                    byteArrayOutputStream.close();
                }
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return localContent;
    }

    /**
     * 保存数据到本地文件
     */
    public static void saveToLocalFile(String fileName, String data) {
        ByteArrayInputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            File fileDir = new File(PATH_H5_LOCALE);
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            File file = new File(fileDir, fileName);
            // The canonical directory path plus a separator is the required prefix, so a name like
            // ../x resolves outside the directory and the method returns without writing.
            String dirPath = fileDir.getCanonicalPath() + File.separator;
            if (!file.getCanonicalPath().startsWith(dirPath)) {
                return;
            }
            // FileOutputStream truncates an existing file, so each save replaces the whole
            // previous content.
            if (!file.exists()) {
                file.createNewFile();
            }
            // getBytes uses the platform default charset, which matches the decoding in
            // readFromLocalFile.
            inputStream = new ByteArrayInputStream(data.getBytes());
            outputStream = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int len;
            while ((len = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, len);
            }
            outputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
