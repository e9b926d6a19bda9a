package com.sylelix.innosdk.utils.process;

import java.util.Locale;

/**
 * /proc/[pid]/comm: the process's short name.
 */
public final class ProcessName extends ProcFile {

    public static ProcessName forPid(int pid) {
        return new ProcessName(String.format(Locale.CHINA, "/proc/%d/comm", pid));
    }

    private ProcessName(String path) {
        super(path);
    }

    public String getName() {
        return content.trim();
    }
}
