/*
 * Parsed view of a process's /proc cgroup file, whose text is inherited as content from ProcFile.
 * Each line becomes a CgroupEntry; a line that fails to parse is logged and skipped. findGroup
 * looks up an entry by controller name. For Parcelable, the base-class data is written first and
 * then the entry list, and the Parcel constructor reads them back in the same order.
 */
package com.sylelix.innosdk.utils.process;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Locale;

public final class ProcCgroup extends ProcFile {
    public static final Parcelable.Creator<ProcCgroup> CREATOR = new Parcelable.Creator<ProcCgroup>() {
        public ProcCgroup fromParcel(Parcel parcel) {
            return new ProcCgroup(parcel);
        }

        @Override
        public ProcCgroup createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public ProcCgroup[] newArray(int size) {
            return createArray(size);
        }

        public ProcCgroup[] createArray(int size) {
            return new ProcCgroup[size];
        }
    };
    public final ArrayList<CgroupEntry> groups;

    public static ProcCgroup forPid(int pid) {
        // A fixed locale keeps the %d digits ASCII whatever the device's default locale.
        return new ProcCgroup(String.format(Locale.CHINA, "/proc/%d/cgroup", pid));
    }

    private ProcCgroup(String path) {
        super(path);
        // String.split drops trailing empty strings, so a final newline adds no empty line to
        // parse.
        String[] lines = this.content.split("\n");
        this.groups = new ArrayList<>();
        for (String line : lines) {
            try {
                this.groups.add(new CgroupEntry(line));
            } catch (Exception e) {
                com.sylelix.innosdk.utils.log.LogUtil.logException(e);
            }

        }

    }

    public CgroupEntry findGroup(String subsystem) {
        for (CgroupEntry group : this.groups) {
            // Example: an entry with controllers "cpu,cpuacct" matches "cpuacct". The first
            // matching entry wins, and null is returned when none matches.
            String[] controllers = group.controllers.split(",");
            for (String c : controllers) {
                if (c.equals(subsystem)) {
                    return group;
                }
            }
        }

        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must stay in the same order as the reads in the Parcel constructor.
        dest.writeTypedList(this.groups);
    }

    private ProcCgroup(Parcel in) {

        super(in);
        this.groups = in.createTypedArrayList(CgroupEntry.CREATOR);
    }
}
