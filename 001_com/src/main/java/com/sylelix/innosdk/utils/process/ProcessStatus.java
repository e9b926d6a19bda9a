package com.sylelix.innosdk.utils.process;

import java.util.Locale;

/**
 * /proc/[pid]/status: "Key:\tvalue" lines.
 */
public final class ProcessStatus extends ProcFile {

    public static ProcessStatus forPid(int pid) {
        return new ProcessStatus(String.format(Locale.CHINA, "/proc/%d/status", pid));
    }

    private ProcessStatus(String path) {
        super(path);
    }
}
