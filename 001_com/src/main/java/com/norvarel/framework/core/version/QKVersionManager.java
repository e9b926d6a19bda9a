/*
 * Keeps a process-wide registry of version records, one QKVersion per key, where a key is either a
 * bare package name or "package:file". Adding creates the record on first use and leaves
 * de-duplication and ordering to QKVersion; lookups return the highest recorded version, the
 * record itself, or every record.
 */
package com.norvarel.framework.core.version;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class QKVersionManager {
    private static HashMap<String, QKVersion> sQKVersionMap = new HashMap<>();

    public static void addVersion(String packageName, String file, String version) {
        // For example, package "com.app" with file "core" becomes the key "com.app:core", the same
        // key the two-argument overload would use if given that string.
        packageName = packageName + ":" + file;
        addVersion(packageName, version);
    }

    public static ArrayList<QKVersion> getAllVersionInfo() {
        if (sQKVersionMap == null || sQKVersionMap.isEmpty()) {
            // Returns null rather than an empty list when nothing has been registered.
            return null;
        }

        ArrayList<QKVersion> result = new ArrayList<>();
        Set<String> keys = sQKVersionMap.keySet();
        for (String key : keys) {
            QKVersion version = sQKVersionMap.get(key);
            result.add(version);
        }

        return result;
    }

    public static String getVersion(String packageName, String file) {
        packageName = packageName + ":" + file;
        return getVersion(packageName);
    }

    public static QKVersion getVersionInfo(String packageName, String file) {
        packageName = packageName + ":" + file;
        return getVersionInfo(packageName);
    }

    public static void addVersion(String packageName, String version) {
        QKVersion qkVersion = sQKVersionMap.get(packageName);
        if (qkVersion == null) {
            qkVersion = new QKVersion(packageName);
            sQKVersionMap.put(packageName, qkVersion);
        }
        // An empty version still leaves a record with no versions, for which getVersion returns
        // null.
        qkVersion.addVersion(version);
    }

    public static String getVersion(String packageName) {
        if (sQKVersionMap == null || sQKVersionMap.isEmpty()) {
            return null;
        }
        QKVersion version = sQKVersionMap.get(packageName);
        if (version == null) {
            return null;
        }

        return version.getVersion();
    }

    public static QKVersion getVersionInfo(String packageName) {
        if (sQKVersionMap == null || sQKVersionMap.isEmpty()) {
            return null;
        }
        return sQKVersionMap.get(packageName);
    }
}
