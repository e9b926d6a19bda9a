/*
 * Transforms request parameters and responses by XOR-ing UTF-8 bytes with a repeating key, using
 * one key for requests and another for responses. Instances are registered per type in a static
 * map with setEncryptForType and retrieved with get. When no instance is registered, get throws in
 * debug builds and returns null otherwise. Request data is Base64-encoded after the XOR step,
 * while responses arrive as hex strings.
 */
package com.lanrorex.basebiz.utils;

import android.util.ArrayMap;
import android.util.Base64;

import com.lanrorex.basebiz.AppManager;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * 加密的工具类
 */
public class EncryptUtil {

    public static final int ENCRYPT_TYPE_NONE = 0;
    public static final int ENCRYPT_TYPE_COMMON = 1;
    public static final int ENCRYPT_TYPE_APP = 2;
    private static final Charset CHARSET = StandardCharsets.UTF_8;
    private static ArrayMap<Integer, EncryptUtil> sEncryptUtilMap = new ArrayMap<>();
    private byte[] requestKey;
    private byte[] responseKey;

    public EncryptUtil(String requestKey, String responseKey) {
        this.requestKey = requestKey.getBytes(CHARSET);
        this.responseKey = responseKey.getBytes(CHARSET);
    }

    /**
     * XOR with the key repeated cyclically: with a key of length 3, data byte i uses key byte i %
     * 3. Applying it twice with the same key restores the data, so this one method serves both
     * directions. Empty data or an empty key returns the input unchanged.
     */
    private static byte[] encrypt(byte[] data, byte[] keys) {
        if (data == null || data.length == 0 || keys == null || keys.length == 0) {
            return data;
        }
        byte[] result = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            result[i] = (byte) (data[i] ^ keys[i % keys.length]);
        }
        return result;
    }

    public static EncryptUtil get(int type) {
        EncryptUtil encryptUtil = sEncryptUtilMap.get(type);
        if (encryptUtil == null && AppManager.isDebug()) {
            throw new RuntimeException("不支持的加密类型");
        }
        return encryptUtil;
    }

    public static void setEncryptForType(int type, EncryptUtil encryptUtil) {
        sEncryptUtilMap.put(type, encryptUtil);
    }

    public String decryptParams(String src) {
        // NO_WRAP matches encryptParams, which produces Base64 without line breaks. Decoding uses
        // the request key.
        byte[] encrypt = Base64.decode(src.getBytes(CHARSET), Base64.NO_WRAP);
        byte[] decode = encrypt(encrypt, requestKey);
        return new String(decode, CHARSET);
    }

    public String decryptResult(String src) {
        // Null or odd-length input is returned as is, without decoding.
        if (src != null && src.length() % 2 == 0) {
            byte[] byteArray = new byte[src.length() / 2];
            for (int i = 0; i < src.length() - 1; i += 2) {
                byte fir = (byte) Character.digit(src.charAt(i), 16);
                byte sec = (byte) Character.digit(src.charAt(i + 1), 16);
                // Two hex digits form one byte: "3f" gives (3 << 4) | 15 = 0x3f.
                byteArray[i / 2] = (byte) (((fir & 0xff) << 4) | sec);
            }
            // Response bytes are XOR-ed with the response key, not the request key.
            byte[] decode = encrypt(byteArray, responseKey);
            return new String(decode, CHARSET);
        }
        return src;
    }

    public String encryptParams(String src) {
        byte[] encrypt = encrypt(src.getBytes(CHARSET), requestKey);
        if (encrypt != null) {
            return Base64.encodeToString(encrypt, Base64.NO_WRAP);
        } else {
            return src;
        }
    }

}
