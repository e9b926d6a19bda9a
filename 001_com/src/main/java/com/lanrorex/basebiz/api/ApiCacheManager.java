/*
 * Persists objects as JSON files in the app's internal cache directory, one file per key.
 * saveCache replaces the key's file with the object's Gson text, and getCache parses it back into
 * the caller's Type.
 */
package com.lanrorex.basebiz.api;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;
import java.lang.reflect.Type;

public class ApiCacheManager {
    private static final ApiCacheManager sInstance = new ApiCacheManager();
    private static final File CACHE_DIR = new File(PathUtils.getInternalAppCachePath());

    private ApiCacheManager() {
    }

    public static ApiCacheManager get() {
        return sInstance;
    }

    private File getCachedFile(String userKey) {
        // The MD5 hex digest gives a fixed-length name, so keys containing slashes still name one
        // file directly inside CACHE_DIR.
        String fileName = EncryptUtils.encryptMD5ToString(userKey);
        return new File(CACHE_DIR, fileName);
    }

    public <T> T getCache(String cacheKey, Type cacheType) {
        try {
            File cacheFile = getCachedFile(cacheKey);
            // A missing file, unreadable text or JSON that does not fit cacheType all end in null.
            if (FileUtils.isFileExists(cacheFile)) {
                String json = FileIOUtils.readFile2String(cacheFile);
                return GsonUtils.fromJson(json, cacheType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean saveCache(String cacheKey, Object obj) {
        // A null or empty key, or an object ObjectUtils considers empty such as an empty list,
        // gives false and leaves any old file untouched.
        if (!ObjectUtils.isNotEmpty(cacheKey) || !ObjectUtils.isNotEmpty(obj)) {
            return false;
        }

        File cacheFile = getCachedFile(cacheKey);
        FileUtils.delete(cacheFile);
        return FileIOUtils.writeFileFromString(cacheFile, GsonUtils.toJson(obj), false);
    }
}
