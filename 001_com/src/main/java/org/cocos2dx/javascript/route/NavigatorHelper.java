/*
 * Turns a RouteData into a screen change through Navigator. handleRoute returns silently on a null
 * route or empty page and re-posts itself to the UI thread when called from another thread. It
 * then switches on page: "home" does nothing, "webPage" opens the web page, and any other value
 * matches no case.
 */
package org.cocos2dx.javascript.route;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.lanrorex.basebiz.utils.ToolUtil;

import java.util.HashMap;
import java.util.Map;

public class NavigatorHelper {


    /**
     * 处理跳转路由
     */
    public static void handleRoute(RouteData routeData) {
        if (ObjectUtils.isEmpty(routeData) || ObjectUtils.isEmpty(routeData.page)){
            return;
        }

        // Routing must happen on the main thread
        if (! ThreadUtils.isMainThread()) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    handleRoute(routeData);
                }
            });
            return;
        }

        Map<String, Object> params = routeData.params;
        if (params == null) {
            // A missing map becomes an empty one, so the params lookups below never receive null.
            params = new HashMap<String, Object>();
        }

        switch (routeData.page) {
            case RouteConstants.PAGE_HOME: {
                break;
            }

            case RouteConstants.PAGE_WEB_PAGE: {
                String title = routeData.title;
                String url = routeData.url;
                // A non-empty title or url on the route wins; otherwise the value comes from
                // params, e.g. a null title with params {"title": "Help"} yields "Help".
                Navigator.gotoWebPageActivity(
                        ObjectUtils.isEmpty(title) ? ToolUtil.getOrDefault(params, "title", "") : title,
                        "",
                        ObjectUtils.isEmpty(url) ? ToolUtil.getOrDefault(params, "url", "") : url,
                        "",
                        "");
                break;
            }
        }
    }

}
