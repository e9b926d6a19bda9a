/*
 * Collects device identifiers and read/write status flags for reporting. Codes accumulate by
 * bitwise OR and are never cleared here.
 */
package com.norvarel.platform.quid;

import android.text.TextUtils;

import java.util.HashMap;

public class QuidLogInfo {


    public String mSerialNo;
    public int mReadStateCode = 0;
    public int mWriteStateCode = 0;
    public String mImei;
    public String mAndroidId;
    public String mUuid;

    public void appendReadStateCode(int errorState) {
        // For example, starting from 0, appending 2 and then 4 gives 6, and appending 2 again
        // leaves it at 6.
        mReadStateCode |= errorState;
    }

    public void appendWriteStateCode(int errorState) {
        mWriteStateCode |= errorState;
    }

    /**
     * Empty identifiers are left out, but both codes are always present as decimal strings.
     */
    public HashMap getValues() {
        HashMap params = new HashMap();
        if (!TextUtils.isEmpty(mImei)) {
            params.put("imei", mImei);
        }
        if (!TextUtils.isEmpty(mAndroidId)) {
            params.put("androidId", mAndroidId);
        }
        if (!TextUtils.isEmpty(mUuid)) {
            params.put("uuid", mUuid);
        }
        if (!TextUtils.isEmpty(mSerialNo)) {
            params.put("serialNo", mSerialNo);
        }
        params.put("readStateCode", String.valueOf(mReadStateCode));
        params.put("writeStateCode", String.valueOf(mWriteStateCode));
        return params;
    }

    /**
     * True when any of the four identifiers is non-empty. The state codes play no part.
     */
    public boolean isNewQuidLogInfo() {
        if (!TextUtils.isEmpty(mImei)) {
            return true;
        }
        if (!TextUtils.isEmpty(mAndroidId)) {
            return true;
        }
        if (!TextUtils.isEmpty(mUuid)) {
            return true;
        }
        if (!TextUtils.isEmpty(mSerialNo)) {
            return true;
        }
        return false;
    }
}
