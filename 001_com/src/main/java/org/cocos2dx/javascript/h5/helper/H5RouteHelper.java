/*
 * Turns a navigation request from web content into a RouteData for NavigatorHelper.handleRoute; a
 * missing "page" becomes "", and "params" is converted to a map by ToolUtil.
 */
package org.cocos2dx.javascript.h5.helper;

import com.lanrorex.basebiz.utils.ToolUtil;

import java.util.Map;

import org.cocos2dx.javascript.route.NavigatorHelper;
import org.cocos2dx.javascript.route.RouteData;
import org.json.JSONObject;

public class H5RouteHelper {

    public void redirectTo(JSONObject json) {
        RouteData routeData = new RouteData();
        String page = json.optString("page", "");
        Map<String, Object> params = ToolUtil.parseJSON2Map(json.optJSONObject("params"));
        routeData.page = page;
        routeData.params = params;
        NavigatorHelper.handleRoute(routeData);
    }
}
