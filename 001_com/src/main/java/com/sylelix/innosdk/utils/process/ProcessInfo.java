/*
 * Snapshot of a process: the pid and command line are read once at construction. getStatus and
 * getCgroup re-read /proc on each call. The class is Parcelable, writing cmdline and then pid, and
 * the Parcel constructor reads them in that order. readCmdline falls back to ProcessName when the
 * cmdline file gives nothing usable.
 */
package com.sylelix.innosdk.utils.process;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.sylelix.innosdk.utils.log.LogUtil;

import java.io.IOException;
import java.util.Locale;

public class ProcessInfo implements Parcelable {
    public static final Creator<ProcessInfo> CREATOR = new Creator<ProcessInfo>() {
        public ProcessInfo fromParcel(Parcel parcel) {
            return new ProcessInfo(parcel);
        }

        @Override
        public ProcessInfo createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public ProcessInfo[] newArray(int size) {
            return createArray(size);
        }

        public ProcessInfo[] createArray(int size) {
            return new ProcessInfo[size];
        }
    };
    public final String cmdline;
    public final int pid;

    public ProcessInfo(int pid) {
        this.pid = pid;
        this.cmdline = readCmdline(pid);
    }

    static String readCmdline(int pid) {

        String cmdline = null;
        try {
            // Arguments in the cmdline file are NUL-separated. trim removes the NUL characters at
            // both ends along with whitespace.
            cmdline = ProcFile.read(String.format(Locale.CHINA, "/proc/%d/cmdline", pid)).trim();
        } catch (IOException e) {
            LogUtil.logException(e);
        }

        // Also covers a failed read, where cmdline is still null; TextUtils.isEmpty treats null as
        // empty.
        if (TextUtils.isEmpty(cmdline) || "null".equals(cmdline)) {
            ProcessName pn = ProcessName.forPid(pid);
            return pn.getName();
        }
        return cmdline;
    }

    public ProcessStatus getStatus() {
        return ProcessStatus.forPid(this.pid);
    }

    public ProcCgroup getCgroup() {
        return ProcCgroup.forPid(this.pid);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor.
        dest.writeString(this.cmdline);
        dest.writeInt(this.pid);
    }

    protected ProcessInfo(Parcel in) {
        this.cmdline = in.readString();
        this.pid = in.readInt();
    }
}
