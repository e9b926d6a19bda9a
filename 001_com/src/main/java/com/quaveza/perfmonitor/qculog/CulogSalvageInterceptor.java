package com.quaveza.perfmonitor.qculog;

import java.io.File;

/**
 * 上传前处理日志文件
 */

public interface CulogSalvageInterceptor {

    /**
     * 在上传开始前调用
     */
    void start();

    /**
     * 处理待上传的文件
     * @param sourceFile 原始文件
     * @return 返回转换后的文件
     */
    File salvageFile(File sourceFile);
}
