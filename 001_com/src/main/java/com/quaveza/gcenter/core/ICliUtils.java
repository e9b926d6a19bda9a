package com.quaveza.gcenter.core;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** The shell's plain HTTP and file helpers for the SDK update. */
public class ICliUtils {

    /** Posts json to url; the answer's body, or null when the host answers other than 200. */
    public static String Curl(String url, String json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                copy(in, body);
            }
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    /** Downloads url into dir/file, replacing it only once the whole file has arrived. */
    public static void Wget(Context context, String url, String dir, String file) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("download of " + url + " answered " + connection.getResponseCode());
            }
            new File(dir).mkdirs();
            File part = new File(dir, file + ".part");
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                copy(in, out);
            }
            if (!part.renameTo(new File(dir, file))) {
                throw new IOException("cannot replace " + file);
            }
        } finally {
            connection.disconnect();
        }
    }

    /** MD5 (hex) of length bytes from offset, or of the rest of the stream when length is -1. */
    public static String streamMD5(InputStream in, int offset, int length) throws Exception {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        in.skip(offset);
        byte[] buffer = new byte[8192];
        int left = length < 0 ? Integer.MAX_VALUE : length;
        int n;
        while (left > 0 && (n = in.read(buffer, 0, Math.min(buffer.length, left))) > 0) {
            md5.update(buffer, 0, n);
            left -= n;
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : md5.digest()) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    public static String getAppVersion(Context context) {
        return ReportUtils.getAppVersionName(context);
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }
}
