package com.quaveza.perfmonitor.qculog;

public class BaseNetBean {

    String beanId;

    long time;

    public void setBeanId(String beanId) {
        this.beanId = beanId;
    }

    public void setTime(long time) {
        this.time = time;
    }

    String toJson() {
        return null;
    }
}
