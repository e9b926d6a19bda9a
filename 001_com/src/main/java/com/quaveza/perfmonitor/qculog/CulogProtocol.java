package com.quaveza.perfmonitor.qculog;

public class CulogProtocol {

    private static final String LIBRARY_NAME = "qculog";
    private static boolean sIsCulogOk;

    static {
        try {
            System.loadLibrary(LIBRARY_NAME);
            sIsCulogOk = true;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            sIsCulogOk = false;
        }
    }

    static boolean isCulogSuccess() {
        return sIsCulogOk;
    }

    /**
     * @param model {@link Culog#CULOG_SINGLE_PROCESS} 单进程
     *              {@link Culog#CULOG_MUTI_PROCESS} 多进程无序写
     */
    public void c_model(int model) {
        culog_model(model);
    }

    public void c_debug(boolean enable) {
        culog_debug(enable);
    }

    public int c_write(String file_dir, String file_name, String msg, int max_size) {
        return culog_wirte(file_dir, file_name, msg, max_size);
    }

    public int c_flush() {
        return culog_flush();
    }

    private native int culog_flush();

    private native int culog_wirte(String file_dir, String file_name, String msg, int max_size);

    private native void culog_model(int model);

    private native void culog_debug(boolean enable);
}
