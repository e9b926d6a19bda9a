/*
 * Holds one ad-slot action record. AppActLogDao.insetLog copies seven of its string fields into a
 * table row, and queryLog rebuilds beans from rows and also sets batchts. userinfo and count have
 * no column, so after a round trip userinfo stays null and count stays 0.
 */
package org.cocos2dx.javascript.stats.applog.bean;

public class AppActBean {
    //广告位ID
    private String actentryid;
    //入口类型 标志页面类型，缺失时不检测
    private String entrytype;
    //供应商编码
    private String visitplatform;
    //活动ID
    private String actid;
    //子活动ID
    private String subactid;
    //素材ID 按点位定义
    private String materialid;
    /**
     * Written to and read from the type column; AppActConstants defines show, click and close
     * strings of this kind.
     */
    private String type;
    // 默认不准备给用户id
    private String userinfo;
    private int count;
    /**
     * queryLog sets this to the row's timestamp in whole seconds as decimal text, e.g. an insert
     * at 1234567890123 ms gives "1234567890".
     */
    private String batchts;


    public String getActentryid() {
        return actentryid;
    }

    public void setActentryid(String actentryid) {
        this.actentryid = actentryid;
    }

    public String getEntrytype() {
        return entrytype;
    }

    public void setEntrytype(String entrytype) {
        this.entrytype = entrytype;
    }

    public String getVisitplatform() {
        return visitplatform;
    }

    public void setVisitplatform(String visitplatform) {
        this.visitplatform = visitplatform;
    }

    public String getActid() {
        return actid;
    }

    public void setActid(String actid) {
        this.actid = actid;
    }

    public String getSubactid() {
        return subactid;
    }

    public void setSubactid(String subactid) {
        this.subactid = subactid;
    }

    public String getMaterialid() {
        return materialid;
    }

    public void setMaterialid(String materialid) {
        this.materialid = materialid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(String userinfo) {
        this.userinfo = userinfo;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getBatchts() {
        return batchts;
    }

    public void setBatchts(String batchts) {
        this.batchts = batchts;
    }
}
