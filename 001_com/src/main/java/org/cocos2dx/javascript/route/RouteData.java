/*
 * Mutable route request read by NavigatorHelper.handleRoute; params stays null until the first
 * putParam creates it, and a repeated key overwrites the earlier value.
 */
package org.cocos2dx.javascript.route;

import java.util.HashMap;
import java.util.Map;

/**
 * 路由数据
 *
 *
 */
public class RouteData {

    public String page;
    public String title;
    public String url;
    public Map<String,Object> params;


    public void putParam(String key, Object value) {
        if (params == null) {
            params = new HashMap<String, Object>();
        }
        params.put(key, value);
    }


}
