package com.sylelix.innosdk.utils.process;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One line of /proc/[pid]/cgroup: "hierarchy-id:controller,list:/path".
 */
public class CgroupEntry implements Parcelable {
    public static final Creator<CgroupEntry> CREATOR = new Creator<CgroupEntry>() {
        @Override
        public CgroupEntry createFromParcel(Parcel source) {
            return new CgroupEntry(source);
        }

        @Override
        public CgroupEntry[] newArray(int size) {
            return new CgroupEntry[size];
        }
    };

    public final int id;
    public final String controllers;
    public final String group;

    protected CgroupEntry(String line) throws NumberFormatException, IndexOutOfBoundsException {
        String[] fields = line.split(":", 3);
        id = Integer.parseInt(fields[0]);
        controllers = fields[1];
        group = fields[2];
    }

    protected CgroupEntry(Parcel in) {
        id = in.readInt();
        controllers = in.readString();
        group = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(controllers);
        dest.writeString(group);
    }
}
