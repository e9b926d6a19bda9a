package com.norvarel.framework.core.version;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Holds the distinct, non-empty version strings for one key, kept sorted by plain string order.
 */
public class QKVersion {
    private String packageName;
    private ArrayList<String> versions = new ArrayList<>();

    public QKVersion(String packageName) {
        this.packageName = packageName;
    }

    public void addVersion(String version) {
        if (TextUtils.isEmpty(version)) {
            return;
        }
        if (versions == null) {
            versions = new ArrayList<>();
        }
        if (versions.contains(version)) {
            return;
        }
        versions.add(version);
        // Sorting is lexicographic, so "10.0" sorts before "9.0" and getVersion then returns
        // "9.0".
        Collections.sort(versions);
    }

    public String getPackageName() {
        return packageName;
    }

    public String getVersion() {
        if (versions == null || versions.isEmpty()) {
            return null;
        }
        // The last element after sorting is the greatest string; null when nothing was added.
        int childIndex = versions.size() - 1;
        return versions.get(childIndex);
    }

    /**
     * Returns the live list, so changes made by callers change this holder.
     */
    public ArrayList<String> getVersionSet() {
        return versions;
    }
}
