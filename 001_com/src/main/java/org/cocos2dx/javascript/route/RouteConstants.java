/*
 * Page names compared with RouteData.page, plus one Intent extra key. handleRoute acts on
 * PAGE_HOME and PAGE_WEB_PAGE; no case there matches the other page names.
 */
package org.cocos2dx.javascript.route;

/**
 * 路由
 *
 */
public class RouteConstants {

    public static final String PAGE_HOME = "home";
    public static final String PAGE_WEB_PAGE = "webPage";
    public static final String PAGE_UPDATE = "update";

    public static final String PAGE_PRIVACY = "privacy";
    public static final String PAGE_AGREEMENT = "agreement";
    public static final String PAGE_MY = "my";
    public static final String PAGE_GUIDE = "guide";
    public static final String PAGE_GUIDE2 = "guide2";

    public static final String INTENT_PARAMS_ROUTE = "params_route";

}
