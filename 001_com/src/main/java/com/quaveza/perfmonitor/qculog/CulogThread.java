package com.quaveza.perfmonitor.qculog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Writes log lines ("time%-%flag%-%message\r\n") to today's file in order, on one worker thread:
 * through the native libqculog when it loaded, else appended from Java; either way the file stops
 * growing at Culog.MAX_FILE_LEN.
 */
class CulogThread {
    private static final CulogThread sInstance = new CulogThread();
    private ExecutorService worker;
    private CulogProtocol protocol;

    static CulogThread getInstance() {
        return sInstance;
    }

    synchronized void begin() {
        if (worker == null) {
            worker = Executors.newSingleThreadExecutor(r -> new Thread(r, "culog"));
            if (CulogProtocol.isCulogSuccess()) {
                protocol = new CulogProtocol();
            }
        }
    }

    void process_model(int model) {
        if (protocol != null) {
            protocol.c_model(model);
        }
    }

    /**
     * Returns once every line recorded before it is in the file.
     */
    void flush() {
        if (worker == null) {
            return;
        }
        try {
            worker.submit(() -> {
                if (protocol != null) {
                    protocol.c_flush();
                }
            }).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void recordMsg(String msg) {
        record(0, msg);
    }

    void recordMsg(int flag, String msg) {
        record(flag, msg);
    }

    void recordMsg(int flag, BaseNetBean bean) {
        String json = bean.toJson();
        if (json != null) {
            record(flag, json);
        }
    }

    /**
     * Whether the log's disk has room for a full file.
     */
    boolean isCanWrite() {
        String dir = Culog.getDirPath();
        return dir != null && new File(dir).getUsableSpace() > Culog.MAX_FILE_LEN;
    }

    private void record(int flag, String msg) {
        if (worker == null || msg == null) {
            return;
        }
        final String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date())
                + Culog.MARK + flag + Culog.MARK + msg + Culog.NEW_LINE;
        final String dir = Culog.getDirPath();
        final String name = Culog.NATIVE_FILE_NAME;
        worker.execute(() -> {
            if (protocol != null) {
                protocol.c_write(dir, name, line, Culog.MAX_FILE_LEN);
                return;
            }
            File file = new File(dir, name);
            byte[] bytes = line.getBytes(StandardCharsets.UTF_8);
            if (file.length() + bytes.length > Culog.MAX_FILE_LEN) {
                return;
            }
            try (OutputStream out = new FileOutputStream(file, true)) {
                out.write(bytes);
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }
}
