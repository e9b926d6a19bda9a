/*
 * Obtains the OAID and AAID device identifiers through the mdid SDK and persists them in StatSp
 * preferences. init loads the stored values and starts the SDK only when no OAID is stored; the
 * SDK then reports through OnSupport, which updates the fields and writes each key only while it
 * is still empty, so a stored value is never overwritten. Getters return the literal string "null"
 * for a null or empty value.
 */
package com.lanrorex.basebiz.stats;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.supplier.IdSupplier;
import com.lanrorex.basebiz.storage.sp.AppSPHolder;

import java.util.UUID;

/**
 * @description: 获取oaid,aaid的工具类
 */
public class MSAIdHelper implements IIdentifierListener {
    private static MSAIdHelper ourInstance;

    public static MSAIdHelper getInstance() {
        if (ourInstance == null) {
            synchronized (MSAIdHelper.class) {
                if (ourInstance == null) {
                    ourInstance = new MSAIdHelper();
                }
            }
        }
        return ourInstance;
    }

    /**
     * Stays false until OnSupport runs with a non-null supplier.
     */
    boolean mIsSupport = false;

    @Override
    public void OnSupport(boolean support, IdSupplier idSupplier) {
        // A null supplier leaves the identifiers and the support flag unchanged.
        if (idSupplier == null) {
            return;
        }
        LogUtils.d("oaid=", idSupplier.getOAID());
        oaid = idSupplier.getOAID();
        // The fields take the SDK values unconditionally, so in memory they can differ from a
        // value already stored, which the checks below leave in place.
        aaid = idSupplier.getAAID();

        mIsSupport = support;

        // 统计sp中的oaid和aaid
        if (TextUtils.isEmpty(statSp.getString(KEY_OAID, ""))) {
            // sp中没有oaid，但是当前有新的OAID,则更新
            if (!TextUtils.isEmpty(oaid)) {
                statSp.put(KEY_OAID, oaid);
            }
        }
        if (TextUtils.isEmpty(statSp.getString(KEY_AAID, ""))) {
            // sp中没有aaid，但是当前有新的OAID,没有有效aaid时根据时间戳和随机UUID生成一个新的aaid
            if ("F79954183EC2DFEA6E9911B25301B69B".equals(aaid) || TextUtils.isEmpty(aaid)) {
                if (!TextUtils.isEmpty(oaid)) {
                    aaid = EncryptUtils.encryptMD5ToString(System.currentTimeMillis() + UUID.randomUUID().toString());
                }
            }
            if (!TextUtils.isEmpty(aaid)) {
                statSp.put(KEY_AAID, aaid);
            }
        }
    }

    public static final String KEY_OAID = "oaid";
    public static final String KEY_AAID = "aaid";

    private SPUtils statSp = AppSPHolder.StatSp;

    /**
     * init ignores this return code, so a failure shows only as oaid staying empty.
     */
    private int CallFromReflect(Context context) {
        try {
            int code = MdidSdkHelper.InitSdk(context, true, this);
            return code;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 初始化异常时返回的错误码
        return 1008615;
    }

    public String oaid = "";
    public String aaid = "";


    public void init(Context context) {
        oaid = statSp.getString(KEY_OAID, "");
        aaid = statSp.getString(KEY_AAID, "");
        // oaid只获取一次，或者当前函数调用，没有oaid需要重新获取
        if (!TextUtils.isEmpty(oaid)) {
            return;
        }
        CallFromReflect(context);
    }

    public String getOaid() {
        if (ObjectUtils.isEmpty(oaid)) {
            return "null";
        }
        return oaid;
    }

    public String getAaid() {
        if (ObjectUtils.isEmpty(aaid)) {
            return "null";
        }
        return aaid;
    }

    public boolean isSupport() {
        return mIsSupport;
    }
}
