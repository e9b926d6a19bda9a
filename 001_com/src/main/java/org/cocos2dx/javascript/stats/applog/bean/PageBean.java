/*
 * Pairs a name with a showname, both set by the constructor and changeable through setters;
 * nothing is validated, so either may be null.
 */
package org.cocos2dx.javascript.stats.applog.bean;

public class PageBean {
    private String name;
    private String showname;

    public PageBean(String name, String showname) {
        this.name = name;
        this.showname = showname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShowname() {
        return showname;
    }

    public void setShowname(String showname) {
        this.showname = showname;
    }
}
