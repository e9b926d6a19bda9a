/*
 * Plain holder for the three String values onlinetime, pageid and pageurl, each with a getter and
 * setter; nothing is checked, and all three start as null.
 */
package org.cocos2dx.javascript.stats.applog.bean;

public class OnlineLogBean {
    private String onlinetime;
    private String pageid;
    private String pageurl;
    public String getOnlinetime() {
        return onlinetime;
    }
    public void setOnlinetime(String onlinetime) {
        this.onlinetime = onlinetime;
    }

    public String getPageid() {
        return pageid;
    }

    public void setPageid(String pageid) {
        this.pageid = pageid;
    }

    public String getPageurl() {
        return pageurl;
    }

    public void setPageurl(String pageurl) {
        this.pageurl = pageurl;
    }
}
