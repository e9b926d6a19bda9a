/*
 * Event posted on LiveEventBus after an SDK fix, carrying the normalised city name and the SDK
 * area code.
 */
package com.lanrorex.basebiz.location;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public class LocationEvent implements LiveEvent {
    public String cityName;  // 定位的城市名称
    public String adcode; // 区域code,类似"330212"

    public LocationEvent(String cityName, String adcode) {
        this.cityName = cityName;
        this.adcode = adcode;
    }
}
