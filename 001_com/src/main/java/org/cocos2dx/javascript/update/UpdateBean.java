/*
 * Gson-mapped update response holding the update type, the description, the download address and
 * the target version.
 */
package org.cocos2dx.javascript.update;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateBean implements Serializable {

    /**
     * Defaults to -1 through the field initializer. Gson keeps that value when up_type is missing,
     * because the class has a no-arg constructor, so hasUpdate then returns false.
     */
    @SerializedName("up_type")
    private int upType = -1;
    /**
     * 更新文案
     */
    @SerializedName("desc")
    private String desc;
    /**
     * 更新包下载地址
     */
    @SerializedName("down_address")
    private String downAddress;

    @SerializedName("up_version")
    private String upVersion;

    public String getDesc() {
        return desc;
    }

    public String getDownAddress() {
        return downAddress;
    }

    public int getUpType() {
        return upType;
    }

    public String getUpVersion() {
        return upVersion;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDownAddress(String downAddress) {
        this.downAddress = downAddress;
    }

    public void setUpType(int upType) {
        this.upType = upType;
    }

    public void setUpVersion(String upVersion) {
        this.upVersion = upVersion;
    }

    /**
     * Any non-negative type counts as an update, including 0; only negative values mean no update.
     */
    public boolean hasUpdate() {
        return upType >= 0;
    }
}
