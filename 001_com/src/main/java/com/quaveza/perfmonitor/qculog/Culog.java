package com.quaveza.perfmonitor.qculog;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;
import java.io.FileFilter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Culog {

    //不限制
    public static final int CULOG_SINGLE_PROCESS = 1;
    //多进程乱序写
    public static final int CULOG_MUTI_PROCESS = 2;
    /** 私有 本机日志 标识 */
    public static final int NET_REQUEST_FLAG = 0x01;

    public static final int NET_RESPONSE_FLAG = 0x02;

    public static final int APP_CRASH_FLAG = 0x04;

    public static final int DATA_REPORT_FLAG = 0x03;


    /** 公共日志 标识 */
    public static final int LONG_LINK_FLAG = 0x15F;
    public static final int BUSINESS_FLAG = 0x191;
    public static final int PUSH_FLAG = 0x192;
    public static final int CPC_FLAG = 0x193;
    public static final int VIDEO_FLAG = 0x195;

    private static final int MIN_FLAG = NET_REQUEST_FLAG;
    private static final int MAX_FLAG = 500;

    private static final int BUSINESS_SET_MAX = 10;
    private static String mDirPath;
    public static String NATIVE_FILE_NAME;

    private static boolean mEnable = false, root = false, devRom = false, isDebug = false;
    //是否加载成功
    private static boolean isInit = false;
    static final String C_N = "\n";
    static final String C_R = "\r";
    static final String NEW_LINE = C_R + C_N;
    static final String MARK = "%-%";

    public static final int CULOG_WRITE_SUCCESS = -4010;
    public static final int CULOG_WRITE_CHECK_FAIL = -4020;
    public static final int CULOG_WRITE_OPEN_FAIL = -4030;
    public static final int CULOG_WRITE_GET_FILE_INFO_FAIL = -4040;
    public static final int CULOG_WRITE_FTRUNCATE_FAIL = -4045;
    public static final int CULOG_WRITE_MMAP_FAIL = -4050;
    public static final int CULOG_WRITE_FILE_NOT_EXIST = -4055;
    public static final int CULOG_WRITE_B_OPEN_FAIL = -4060;
    public static final int CULOG_WRITE_B_FAIL = -4070;
    public static final int CULOG_WRITE_B_SUCCESS = -4080;
    public static final int CULOG_FLUSH_SUCCESS = -5010;
    public static final int CULOG_FLUSH_FAIL = -5020;
    public static final int CULOG_FLUSH_CHECK_FAIL = -5030;

    public static int MAX_FILE_LEN = 5 * 1024 * 1024;

    public Culog() {
    }

    public static final Culog ins = new Culog();

    public static String getDirPath() {
        return mDirPath;
    }

    private String getFileName() {
        String date = "qc_native_culog";
        try {
            date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            if (!TextUtils.isEmpty(date)) {
                date = "qc_" + date;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    public static synchronized void init(final Context context, boolean isEnable,
                                         int maxFileLen, final boolean isDebug) {
        init(context, isEnable, maxFileLen, isDebug, CULOG_SINGLE_PROCESS);
    }

    public static synchronized void init(final Context context, boolean isEnable, int maxFileLen, final boolean isDebug, final int model) {
        if (context != null && context.getFilesDir() != null) {
            mEnable = ins.initFile(context) && isEnable;
            if (!isInit && mEnable) {
                root = CulogUtil.isDeviceRoot();
                devRom = CulogUtil.isDevRom();
                if (root || devRom) {
                    isInit = false;
                    return;
                }
                Culog.isDebug = isDebug;
                ins.calFileLen(maxFileLen);
                CulogThread.getInstance().begin();
                CulogThread.getInstance().process_model(model);
                isInit = true;
            }
        } else {
            isInit = false;
            mEnable = false;
        }
    }

    public static boolean isEnable() {
        return mEnable;
    }

    void calFileLen(int maxFileLen) {
        if (maxFileLen > 10) {
            maxFileLen = 10;
        }
        MAX_FILE_LEN = maxFileLen * 1024 * 1024;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            MAX_FILE_LEN /= 5;
        }
    }

    /**
     * 初始化文件
     */
    boolean initFile(final Context context) {
        mDirPath = context.getFilesDir().getAbsolutePath() + "/culog/";
        NATIVE_FILE_NAME = getFileName();
        final File dirFile = new File(mDirPath);
        try {
            FileUtil.makeDir(dirFile);
            final File nativeCulog = new File(dirFile, NATIVE_FILE_NAME);
            FileUtil.makeFile(nativeCulog);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        File[] files = dirFile.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return pathname.isFile() && !NATIVE_FILE_NAME.equals(pathname.getName());
            }
        });
        if (files != null && files.length > 0) {
            for (File file : files) {
                FileUtil.safeDeleteFile(file);
            }
        }
        return true;
    }

    static String getUploadUrl() {
        String url = isDebug ? "http://apm-test.example/apm-server/" : "https://apm.example/apm-server/";
        return url + PATH;
    }

    private static final String PATH = "trace-log";
    private static final String RELEASE_URL = "https://apm.example/apm-server/";
    private static final String DEBUG_URL = "http://apm-test.example/apm-server/";

    PushSalvageInterceptor mInterceptor = null;

    public static boolean isRoot() {
        return root;
    }

    public static boolean isDevRom() {
        return devRom;
    }

    List<CulogSalvageInterceptor> salvageInterceptorList = new ArrayList<>(8);

    public void addSalvageInterceptor(CulogSalvageInterceptor interceptor) {
        if (salvageInterceptorList.contains(interceptor)) {
            return;
        }
        salvageInterceptorList.add(interceptor);
    }

    void flush() {
        if (mEnable && isInit) {
            CulogThread.getInstance().flush();
        }
    }

    public void setPushSalvageInterceptor(PushSalvageInterceptor interceptor) {
        mInterceptor = interceptor;
    }

    public PushSalvageInterceptor getmInterceptor() {
        return mInterceptor;
    }

    public static final String PUSH_USER_AGENT = "push_qculog";

    /** 针对特定的 push 进行拦截日志 */
    public interface PushSalvageInterceptor {

    /**
     * 是否需要拦截日志
     */
    boolean interceptor(String msg);
}

    /**
     * 发送联网请求日志
     */
    public void w(final String msg) {
        if (mEnable && isInit) {
            CulogThread.getInstance().recordMsg(msg);
        }
    }

    /**
     * 按标识写日志，标识须在 MIN_FLAG 与 MAX_FLAG 之间
     */
    public void w(final int isAnr, final String msg) {
        if (mEnable && isInit && isAnr >= MIN_FLAG && isAnr <= MAX_FLAG) {
            CulogThread.getInstance().recordMsg(isAnr, msg);
        }
    }

    /**
     * 发送联网请求Beans日志
     *
     * @param flag bean 日志类别 netRequestLog/netResponseLog
     */
    public void w(final int flag, final BaseNetBean bean) {
        if (mEnable && isInit && bean != null && (flag == NET_REQUEST_FLAG || flag == NET_RESPONSE_FLAG)) {
            CulogThread.getInstance().recordMsg(flag, bean);
        }
    }
}
