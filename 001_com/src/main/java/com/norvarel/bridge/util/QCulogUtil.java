/*
 * Guards calls into the imported Culog class so that they happen only when that class can be
 * loaded. The lookup result is cached in a static Integer: null means not checked yet, 1 means
 * found and 0 means missing. Both outcomes are remembered, so Class.forName runs at most once per
 * successful check.
 */
package com.norvarel.bridge.util;

import com.quaveza.perfmonitor.qculog.Culog;

/**
 * qculog工具类, 兼容未接入qculog的情况
 */
public class QCulogUtil {

    /**
     * 是否支持qculog的log库
     */
    private static Integer isSupportQculog = null;

    /**
     * 判断是否支持qculog中日志库
     */
    private static boolean isSupportQculog() {
        try {
            if (isSupportQculog == null) {
                Class.forName("com.quaveza.perfmonitor.qculog.Culog");
                isSupportQculog = 1;
            }
        } catch (Throwable e) {
            isSupportQculog = 0;
        }
        return isSupportQculog != null && isSupportQculog == 1;
    }

    /**
     * 方法调用的日志写入qculog
     *
     * @param logBuilder 日志内容
     */
    public static void wqculog(String logBuilder) {
        if (isSupportQculog()) {
            try {
                // Throwables from this call are printed and not passed on to the caller.
                Culog.ins.w(401, logBuilder);
            } catch (Throwable e) {
                if (e != null) {
                    e.printStackTrace();
                }
            }
        }
    }

}
