/*
 * Serializable holder with one public ip string field.
 */
package com.lanrorex.basebiz.location;

import java.io.Serializable;

public class NetInfo implements Serializable {
    // {"ret":0,"data":{"longitude":"...","latitude":"...","ip":"203.0.113.59"}}
    public String ip;
}
