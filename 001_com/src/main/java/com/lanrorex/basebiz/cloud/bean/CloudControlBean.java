/*
 * Serializable holder for a single cacheData string, accessed only through its getter and setter.
 */
package com.lanrorex.basebiz.cloud.bean;

import java.io.Serializable;

public class CloudControlBean implements Serializable{
    private String cacheData;

    public String getCacheData() {
        return cacheData;
    }

    public void setCacheData(String cacheData) {
        this.cacheData = cacheData;
    }
}
