package com.norvarel.framework.core.version;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Holds the distinct, non-empty version strings for one key, kept sorted by version order (number
 * by number, so "9.0" before "10.0").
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
        Collections.sort(versions, QKVersion::compare);
    }

    /**
     * Compares dot-separated parts as numbers where both are numbers, else as text.
     */
    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.min(x.length, y.length); i++) {
            int c = x[i].matches("\\d{1,9}") && y[i].matches("\\d{1,9}")
                    ? Integer.compare(Integer.parseInt(x[i]), Integer.parseInt(y[i])) : x[i].compareTo(y[i]);
            if (c != 0) {
                return c;
            }
        }
        return Integer.compare(x.length, y.length);
    }

    public String getPackageName() {
        return packageName;
    }

    public String getVersion() {
        if (versions == null || versions.isEmpty()) {
            return null;
        }
        // The last element after sorting is the highest version; null when nothing was added.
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
