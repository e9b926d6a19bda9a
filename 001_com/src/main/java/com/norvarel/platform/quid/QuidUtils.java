/*
 * Produces a per-device identifier string, computing it once per process and then serving it from
 * a static cache. Computation reads three stores in order (a system settings entry, a private app
 * file, a file on external storage) and decodes each as Base64 of AES-CBC ciphertext holding JSON
 * for a QuidInfo; if none yields one, a new id is derived as an MD5 of device values. The
 * encrypted form is then written back to each store whose bit is set in mSaveMask or whose copy is
 * absent, subject to permissions. Every read and write outcome is recorded in a QuidLogInfo that
 * is stored in preferences and handed out once by getLogInfo.
 */
package com.norvarel.platform.quid;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.norvarel.framework.core.utils.JSONUtils;
import com.norvarel.framework.core.utils.PreferenceUtil;

import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Random;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class QuidUtils {

    private static final String TAG = QuidUtils.class.getSimpleName();
    /**
     * Name of the Settings.System entry that holds the encrypted identifier; the same key is used
     * for reading and writing.
     */
    private static final String KEY_DEVICE_ID = "com.norvarel.deviceid";

    /**
     * File name inside the app's private files directory, used both by the existence checks and by
     * openFileOutput.
     */
    private static final String SELF_QUID_FILE = "libquid.so";
    /**
     * Preference key under which the JSON-serialized QuidLogInfo is kept until getLogInfo consumes
     * it.
     */
    private static final String SP_KEY_QUID_LOG_INFO = "key_quid_log_info";
    /**
     * EXT_DIR and EXT_FILE are joined under the external storage root to form the external copy's
     * path; setExternalDeviceId uses them separately so it can create the directory first.
     */
    private static final String EXT_DIR = "backups/.SystemConfig";
    private static final String EXT_FILE = ".quid";
    // AES密钥，同时用作IV
    private static final String AES_KEY = "AES_KEY_16_BYTES";
    private static final int SDK_ANDROID_23 = 23;
    /**
     * Bit flags for mSaveMask, values 1, 2 and 4; a set bit forces that store to be rewritten even
     * if it already holds a copy.
     */
    private static final int STORAGE_SYSTEM_SETTING = 1;
    private static final int STORAGE_SDCARD = 1 << 1;
    private static final int STORAGE_SELF_FILE = 1 << 2;
    /**
     * Volatile so the double-checked locking in getOrCreateQuidInfo publishes a fully built
     * QuidInfo to other threads.
     */
    private static volatile QuidInfo sCachedQuidInfo;
    private static boolean sDebug;

    private final Context mContext;
    /**
     * Per-instance, so it starts at 0 for each computation; getQuidInfo ORs in a bit for each
     * store it falls through to.
     */
    private int mSaveMask = 0;

    /**
     * Keeps the application context when one exists, falling back to the given context; mContext
     * is only used by writeToQuidFile.
     */
    private QuidUtils(Context context) {
        final Context applicationContext = context.getApplicationContext();
        mContext = applicationContext != null ? applicationContext : context;
    }

    /**
     * Checks the permission for this process's own pid and uid, returning false for a null context
     * or if the check throws.
     */
    private boolean checkSelfPermission(Context context, String permission) {
        boolean result = false;
        try {
            if (context != null) {
                result = context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
            }
        } catch (Exception e) {
            //do nothing
        }
        return result;
    }

    /**
     * The caller passes the same string as key and IV; both are turned into bytes with the
     * platform default charset.
     */
    private static byte[] decrypt(String initVector, String key, byte[] encrypted) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(initVector.getBytes()));
        return cipher.doFinal(encrypted);
    }

    //解密
    private static String decryptQuidInfo(String quid, QuidLogInfo logInfo, QuidReadState quidReadState) {
        // Empty input returns null, while a decryption failure returns an empty string after
        // recording the decrypt error state.
        if (TextUtils.isEmpty(quid)) {
            return null;
        }

        String decryptQuidInfo = "";
        try {
            decryptQuidInfo = new String(decrypt(AES_KEY, AES_KEY, Base64.decode(quid.getBytes(), Base64.DEFAULT)));
        } catch (Exception e) {
            if (logInfo != null && quidReadState != null) {
                logInfo.appendReadStateCode(quidReadState.getDecryptErrorState());
            }
            handleThrowable(e);
        }

        return decryptQuidInfo;
    }

    //开启debug
    public static void enableDebugLog() {
        sDebug = true;
    }

    //加密
    private static byte[] encrypt(String initVector, String key, byte[] value) throws Exception {
        SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(initVector.getBytes()));
        return cipher.doFinal(value);
    }

    //加密quidInfo
    private static String encryptQuidInfo(String quidInfo, QuidLogInfo logInfo, QuidWriteState quidWriteState) {
        // Mirrors decryptQuidInfo: empty input gives null, and any encryption failure gives an
        // empty string and records the encrypt error state.
        if (TextUtils.isEmpty(quidInfo)) {
            return null;
        }

        String encryptQuidInfo = "";
        try {
            // Output is Base64.DEFAULT, which wraps lines with newlines; the readers decode with
            // the same flag, so the stored text round-trips.
            encryptQuidInfo = new String(Base64.encode(encrypt(AES_KEY, AES_KEY, quidInfo.getBytes()), Base64.DEFAULT));
        } catch (UnsupportedEncodingException e) {
            if (logInfo != null && quidWriteState != null) {
                logInfo.appendWriteStateCode(quidWriteState.getEncryptErrorState());
            }
            handleThrowable(e);
        } catch (Exception e) {
            if (logInfo != null && quidWriteState != null) {
                logInfo.appendWriteStateCode(quidWriteState.getEncryptErrorState());
            }
            handleThrowable(e);
        }

        return encryptQuidInfo;
    }

    //获取AndroidId
    private static String getAndroidId(Context context) {
        String andId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Normalizes a null Android ID to an empty string so the concatenation in getQuidInfo
        // never inserts the text "null".
        andId = TextUtils.isEmpty(andId) ? "" : andId;
        return andId;
    }

    //获取文件内容
    private static String getFileContent(File config, QuidLogInfo logInfo, QuidReadState quidReadState){
        FileReader fileReader = null;
        try {
            fileReader = new FileReader(config);
            char[] cbuf = new char[8192];
            CharArrayWriter writer = new CharArrayWriter();
            int len;
            while ((len = fileReader.read(cbuf)) > 0) {
                writer.write(cbuf, 0, len);
            }
            String content = writer.toString();
            if (TextUtils.isEmpty(content) && logInfo != null && quidReadState != null){
                logInfo.appendReadStateCode(quidReadState.getEmptyState());
            }
            return content;
        } catch (Exception e) {
            e.printStackTrace();
            if (logInfo != null && quidReadState != null) {
                logInfo.appendReadStateCode(quidReadState.getContentErrorState());
            }
        } finally{
            if(fileReader != null){
                try {
                    fileReader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    //获取IMEI
    @SuppressLint("MissingPermission")
    private static String getIMEIFromSystem(Context context, String imei) {
        String imeiSystem = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imeiSystem = (tm != null ? tm.getDeviceId() : null);
        } catch (Exception e) {
            Log.e("Util", "Read IMEI failed", e);
        }

        // imeiCheck turns a value containing a colon into an empty string, which then also falls
        // back to the passed-in imei.
        imeiSystem = imeiCheck(imeiSystem);
        if (!TextUtils.isEmpty(imeiSystem)) {
            imei = imeiSystem;
        }
        return imei;
    }

    /**
     * Consumes the stored log: it is parsed, its values returned, and the preference cleared, so
     * each recorded log is returned at most once; null when parsing yields nothing.
     */
    public static HashMap<String, Object> getLogInfo(Context context) {
        QuidLogInfo logInfo = JSONUtils.toObj(PreferenceUtil.getString(context, SP_KEY_QUID_LOG_INFO, ""), QuidLogInfo.class);
        if (logInfo == null){
            return null;
        }

        HashMap<String, Object> result = logInfo.getValues();
        PreferenceUtil.putString(context, SP_KEY_QUID_LOG_INFO, "");

        return result;
    }

    /**
     * Double-checked locking on the QuidInfo class object ensures getQuidInfo runs once per
     * process even with concurrent callers; later calls return the cached object.
     */
    private static QuidInfo getOrCreateQuidInfo(Context context) {
        if (sCachedQuidInfo == null) {
            synchronized (QuidInfo.class) {
                if (sCachedQuidInfo == null) {
                    sCachedQuidInfo = new QuidUtils(context).getQuidInfo(context);
                }
            }
        }

        return sCachedQuidInfo;
    }

    /**
     * getQuidInfo always returns a non-null QuidInfo, since it creates one when every store fails,
     * so dereferencing the result here does not see null.
     */
    public static String getQuid(Context context) {
        QuidInfo quidInfo = getOrCreateQuidInfo(context);
        return quidInfo.getFinalQuid();
    }

    /**
     * 1、优先从系统设置中获取，如果没有则依次从内部文件、外部存储中获取
     * 2、如果都没有，则重新生成
     * 3、最后写回内部文件、系统设置和外部存储
     */
    private QuidInfo getQuidInfo(Context context) {
        QuidLogInfo logInfo = new QuidLogInfo();
        QuidInfo quidInfo;
        // The system setting bit is set unconditionally, so when WRITE_SETTINGS is granted that
        // store is rewritten on every computation, even when it supplied the value.
        mSaveMask |= STORAGE_SYSTEM_SETTING;
        quidInfo = QuidInfo.createFromJson(decryptQuidInfo(getSystemSettingValue(context, KEY_DEVICE_ID, logInfo, QuidReadState.SYSTEM_SETTING), logInfo, QuidReadState.SYSTEM_SETTING),
                logInfo, QuidReadState.SYSTEM_SETTING);
        if (quidInfo != null && sDebug) {
            Log.d(TAG, "quid from system setting");
        }

        if (quidInfo == null) {
            // Reaching here means the system setting gave nothing, so the private file is marked
            // for rewrite whether or not it exists.
            mSaveMask |= STORAGE_SELF_FILE;
            File selfFile = new File(context.getFilesDir(), SELF_QUID_FILE);
            if (selfFile.exists()) {
                quidInfo = QuidInfo.createFromJson(decryptQuidInfo(getFileContent(selfFile, logInfo, QuidReadState.INTERNAL_FILE), logInfo, QuidReadState.INTERNAL_FILE),
                        logInfo, QuidReadState.INTERNAL_FILE);
                if (quidInfo != null && sDebug) {
                    Log.d(TAG, "quid from self");
                }
            } else {
                logInfo.appendReadStateCode(QuidReadState.INTERNAL_FILE.getEmptyState());
            }
        }
        // The permission check runs even when a value was already found, because a missing
        // permission is logged regardless of which store succeeded.
        boolean hasReadPermission = checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (quidInfo == null && hasReadPermission) {
            mSaveMask |= STORAGE_SDCARD;
            quidInfo = getQuidInfoFromExternal(logInfo, QuidReadState.EXTERNAL_STORAGE);
            if (quidInfo != null && sDebug) {
                Log.d(TAG, "quid from sdcard");
            }
        }
        if (!hasReadPermission){
            logInfo.appendReadStateCode(QuidReadState.EXTERNAL_STORAGE.getPermissionErrorState());
        }

        // Generation path: below API 23 the MD5 input is imei + androidId + a random UUID, so each
        // generation differs; from API 23 on it is androidId + serial, so the same device values
        // give the same id.
        if (quidInfo == null) {
            if (sDebug) {
                Log.d(TAG, "quid generate new begin");
            }
            quidInfo = new QuidInfo();
            String imei = getIMEIFromSystem(context, "");
            String androId = getAndroidId(context);
            String serialNo = getSerialNo(context);
            String origin;
            if (Build.VERSION.SDK_INT < SDK_ANDROID_23) {
                String uuid = UUID.randomUUID().toString();
                origin = imei + androId + uuid;
                logInfo.mImei = imei;
                logInfo.mAndroidId = androId;
                logInfo.mUuid = uuid;
            } else {
                origin = androId + serialNo;
                logInfo.mAndroidId = androId;
                logInfo.mSerialNo = serialNo;
            }
            // toMd5 returns 32 uppercase hex chars; for example a digest byte of 0x0A becomes "a",
            // uppercased to "A", padded to "0A".
            quidInfo.deviceId = toMd5(origin.getBytes(), true);
            if (sDebug) {
                Log.d(TAG, "quid generate md5");
            }
        }
        // Starts null so the first store written encrypts the QuidInfo and later stores reuse that
        // same ciphertext instead of encrypting again.
        String encryptQuidInfo = null;
        File selfFile = new File(context.getFilesDir(), SELF_QUID_FILE);
        // Example: with a value found in the system setting the mask is 1, so the private file is
        // written only if it does not exist; with the mask containing 4 it is always written.
        if ((mSaveMask & STORAGE_SELF_FILE) != 0 || !selfFile.exists()) {
            if (sDebug) {
                Log.d(TAG, "quid generate self");
            }
            if (TextUtils.isEmpty(encryptQuidInfo)) {
                encryptQuidInfo = encryptQuidInfo(quidInfo.toPersitString(logInfo, QuidWriteState.INTERNAL_FILE), logInfo, QuidWriteState.INTERNAL_FILE);
            }
            writeToQuidFile(encryptQuidInfo, logInfo, QuidWriteState.INTERNAL_FILE);
        }
        boolean hasWriteSettingsPermission = hasWriteSettingsPermission(context);
        // The second condition rereads the setting with null log arguments so this check adds no
        // read state codes to the log.
        if (hasWriteSettingsPermission && ((mSaveMask & STORAGE_SYSTEM_SETTING) != 0 || TextUtils.isEmpty(getSystemSettingValue(context, KEY_DEVICE_ID, null, null)))) {
            if (sDebug) {
                Log.d(TAG, "quid generate system setting");
            }
            if (TextUtils.isEmpty(encryptQuidInfo)) {
                encryptQuidInfo = encryptQuidInfo(quidInfo.toPersitString(logInfo, QuidWriteState.SYSTEM_SETTING), logInfo, QuidWriteState.SYSTEM_SETTING);
            }
            tryPutSystemSettingValue(context, KEY_DEVICE_ID, encryptQuidInfo, logInfo, QuidWriteState.SYSTEM_SETTING);
        }
        if (!hasWriteSettingsPermission){
            logInfo.appendWriteStateCode(QuidWriteState.SYSTEM_SETTING.getPermissionErrorState());
        }
        boolean hasWritePermission = checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasWritePermission){
            File external = new File(Environment.getExternalStorageDirectory(), EXT_DIR + "/" + EXT_FILE);
            // Only the sdcard bit (set when both earlier stores failed and read permission was
            // granted) forces a rewrite; otherwise the file is written only when absent.
            if ((mSaveMask & STORAGE_SDCARD) != 0 || !external.exists()) {
                if (sDebug) {
                    Log.d(TAG, "quid generate sdcard");
                }
                setExternalDeviceId(TextUtils.isEmpty(encryptQuidInfo) ? encryptQuidInfo(quidInfo.toPersitString(logInfo, QuidWriteState.EXTERNAL_STORAGE), logInfo, QuidWriteState.EXTERNAL_STORAGE) : encryptQuidInfo, logInfo, QuidWriteState.EXTERNAL_STORAGE);
            }
        }
        if (!hasWritePermission){
            logInfo.appendWriteStateCode(QuidWriteState.EXTERNAL_STORAGE.getPermissionErrorState());
        }

        // The log is persisted only when it reports itself as new, overwriting any earlier
        // unconsumed log under the same key.
        if (logInfo.isNewQuidLogInfo()){
            PreferenceUtil.putString(context, SP_KEY_QUID_LOG_INFO, JSONUtils.toJSON(logInfo));
        }

        return quidInfo;
    }

    /**
     * Decrypts inline rather than through decryptQuidInfo, logging a decrypt error under the given
     * read state and returning null on any failure, including a JSON parse exception.
     */
    private QuidInfo getQuidInfoFromExternal(QuidLogInfo logInfo, QuidReadState quidReadState){
        File external = new File(Environment.getExternalStorageDirectory(), EXT_DIR + "/" + EXT_FILE);
        QuidInfo quidInfo = null;
        if (external.exists()) {
            String content = getFileContent(external, logInfo, quidReadState);
            if (!TextUtils.isEmpty(content)) {
                String decryptQuidInfo;
                try {
                    decryptQuidInfo = new String(decrypt(AES_KEY, AES_KEY, Base64.decode(content.getBytes(), Base64.DEFAULT)));
                    quidInfo = QuidInfo.createFromJson(decryptQuidInfo, logInfo, quidReadState);
                } catch (Exception e) {
                    if (logInfo != null && quidReadState != null) {
                        logInfo.appendReadStateCode(quidReadState.getDecryptErrorState());
                    }
                    e.printStackTrace();
                }
            }
        } else {
            if (logInfo != null && quidReadState != null) {
                logInfo.appendReadStateCode(quidReadState.getEmptyState());
            }
        }
        return quidInfo;
    }

    /**
     * Returns an empty string when the property read fails, so the generated MD5 input then
     * depends on the Android ID alone.
     */
    private static String getSerialNo(Context context) {
        String serialNo = "";
        try {
            serialNo = getSystemProp("ro.serialno");
        } catch (Exception e) {
            //do nothing
        }

        return serialNo;
    }

    /**
     * Loads android.os.SystemProperties by reflection and calls its static get(String); the class
     * object is passed as receiver, which invoke ignores for a static method. Any Throwable leaves
     * the result as an empty string.
     */
    private static String getSystemProp(String key) {
        String value = "";
        try {
            ClassLoader cl = Context.class.getClassLoader();
            Class SystemProperties = cl.loadClass("android.os.SystemProperties");
            //参数类型
            Class[] paramTypes = new Class[]{ String.class };
            Method get = SystemProperties.getMethod("get", paramTypes);
            //参数
            Object[] params = new Object[]{ key };
            get.setAccessible(true);
            value = (String)get.invoke(SystemProperties, params);
        } catch (Throwable e) {
            //do nothing
        }
        return value;
    }

    /**
     * Returns the raw setting or null if reading throws; empty results and failures are logged
     * only when a log object is supplied.
     */
    private static String getSystemSettingValue(Context context, String key, QuidLogInfo logInfo, QuidReadState quidReadState) {
        try {
            String ret = Settings.System.getString(context.getContentResolver(), key);
            if (TextUtils.isEmpty(ret) && logInfo != null && quidReadState != null){
                logInfo.appendReadStateCode(quidReadState.getEmptyState());
            }
            return ret;
        } catch (Exception e) {
            if (logInfo != null){
                logInfo.appendReadStateCode(quidReadState.getContentErrorState());
            }
        }
        return null;
    }

    /**
     * Logs a fixed debug message only; the exception's details are not recorded anywhere.
     */
    static void handleThrowable(Throwable e) {
        Log.d(TAG, "handle throwable");
    }

    private boolean hasWriteSettingsPermission(Context context) {
        return checkSelfPermission(context, Manifest.permission.WRITE_SETTINGS);
    }

    private static String imeiCheck(String imeiSystem) {
        if (imeiSystem != null) {
            if (imeiSystem.contains(":")) {
                return "";
            }
        }
        return imeiSystem;
    }

    /**
     * If the directory path is occupied by a regular file, that file is renamed to a unique random
     * name and deleted so mkdirs can create the directory. The file is then overwritten, not
     * appended; any failure, including a null quid, is logged as a write error and returns false.
     */
    private static boolean setExternalDeviceId(String quid, QuidLogInfo logInfo, QuidWriteState quidWriteState) {

        final File dir = new File(Environment.getExternalStorageDirectory(), EXT_DIR);
        final File config = new File(dir, EXT_FILE);
        FileWriter writer = null;

        try {
            if (dir.exists() && !dir.isDirectory()) {
                Random r = new Random();
                final File parent = dir.getParentFile();
                final String preName = dir.getName();
                File newName;
                // Loops until the generated name does not exist, so the rename never targets an
                // existing file.
                do {
                    newName = new File(parent, preName + r.nextInt() + ".tmp");
                } while (newName.exists());
                dir.renameTo(newName);
                newName.delete();
            }
            dir.mkdirs();
            // close is also called in finally; closing an already closed FileWriter has no further
            // effect.
            writer = new FileWriter(config, false);
            writer.write(quid);
            writer.flush();
            writer.close();
            return true;
        } catch (IOException e) {
            if (logInfo != null && quidWriteState != null) {
                logInfo.appendWriteStateCode(quidWriteState.getWriteErrorState());
            }
            handleThrowable(e);
            return false;
        } catch (Exception e) {
            if (logInfo != null && quidWriteState != null) {
                logInfo.appendWriteStateCode(quidWriteState.getWriteErrorState());
            }
            handleThrowable(e);
            return false;
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (Exception e) {
                    handleThrowable(e);
                }
            }
        }
    }

    /**
     * Masks each byte with 0xFF so negative bytes map to 0 to 255 (for example -1 becomes "ff"),
     * and pads single digits with a leading zero; split is appended after every byte, including
     * the last.
     */
    private static String toHexString(byte[] b, String split, boolean uppercase) {
        StringBuilder sb = new StringBuilder();
        for (byte aB : b) {
            String s = Integer.toHexString(aB & 0xFF);
            String ret = uppercase ? s.toUpperCase() : s;
            sb.append(ret.length() == 1 ? "0" + ret : ret);
            sb.append(split);
        }
        return sb.toString();
    }

    /**
     * MD5 is a required algorithm on the platform, so the unchecked rethrow is not expected to
     * happen.
     */
    private static String toMd5(byte[] bytes, boolean uppercase) {
        try {
            MessageDigest algorithm = MessageDigest.getInstance("MD5");
            algorithm.reset();
            algorithm.update(bytes);
            byte[] messageDigest = algorithm.digest();

            return toHexString(messageDigest, "", uppercase);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the provider's result, or false after logging a write error if the write throws, for
     * example without WRITE_SETTINGS.
     */
    private static boolean tryPutSystemSettingValue(Context context, String key, String val, QuidLogInfo logInfo, QuidWriteState quidWriteState) {
        try {
            return Settings.System.putString(context.getContentResolver(), key, val);
        } catch (Exception e) {
            if (logInfo != null && quidWriteState != null) {
                logInfo.appendWriteStateCode(quidWriteState.getWriteErrorState());
            }
            return false;
        }
    }

    /**
     * Replaces the private file's contents with the given text; any exception, including a null
     * argument, is logged as a write error and returns false, and the stream is closed in finally.
     */
    private boolean writeToQuidFile(String quidInfo, QuidLogInfo logInfo, QuidWriteState quidWriteState) {
        FileOutputStream outputStream = null;
        try {
            outputStream = mContext.openFileOutput(SELF_QUID_FILE, Context.MODE_WORLD_READABLE);
            outputStream.write(quidInfo.getBytes());

            outputStream.flush();
            return true;
        } catch (Exception e) {
            if (logInfo != null && quidWriteState != null) {
                logInfo.appendWriteStateCode(quidWriteState.getWriteErrorState());
            }
            handleThrowable(e);
            return false;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception e) {
                    handleThrowable(e);
                }
            }
        }
    }

}
