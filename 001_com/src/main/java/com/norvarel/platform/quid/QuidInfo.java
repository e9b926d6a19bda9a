/*
 * Holds one device id that is read from and written to a JSON string under the key "deviceid".
 * Reading returns null for empty input, an empty id or a parse failure. Writing returns null on
 * failure. On JSON errors, either path ORs the matching state's JSON error code into the log
 * record, but only when both objects are given.
 */
package com.norvarel.platform.quid;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

class QuidInfo {

    String deviceId;

    static QuidInfo createFromJson(String str, QuidLogInfo quidLogInfo, QuidReadState quidReadState) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }

        try {
            JSONObject json = new JSONObject(str);
            // getString throws if the key is absent, so a missing key records an error code. A
            // present but empty id just falls through to null without one.
            String deviceId = json.getString("deviceid");
            if (!TextUtils.isEmpty(deviceId)) {
                QuidInfo quidInfo = new QuidInfo();
                quidInfo.deviceId = deviceId;
                return quidInfo;
            }
        } catch (JSONException exception) {
            if (quidLogInfo != null && quidReadState != null) {
                quidLogInfo.appendReadStateCode(quidReadState.getJsonErrorState());
            }
            QuidUtils.handleThrowable(exception);
        }
        return null;
    }

    String getFinalQuid() {
        return deviceId;
    }

    String toPersitString(QuidLogInfo quidLogInfo, QuidWriteState quidWriteState) {
        String json = null;
        try {
            JSONObject persistInfo = new JSONObject();
            persistInfo.put("deviceid", deviceId);
            json = persistInfo.toString();
        } catch (JSONException e) {
            if (quidLogInfo != null && quidWriteState != null) {
                quidLogInfo.appendWriteStateCode(quidWriteState.getJsonErrorState());
            }
            QuidUtils.handleThrowable(e);
            return null;
        }
        return json;
    }
}
