/*
 * Action-log identifiers. ACT_ID is not final and can be reassigned at run time, and TYPE_* name
 * the action kinds. Navigator logs the settings dialog's show and close under
 * ACTENTRY_ID_50000016.
 */
package org.cocos2dx.javascript.stats.applog.constants;

public class AppActConstants {
    public static String ACT_ID = "tysh";

    public static final String TYPE_SHOW = "show";
    public static final String TYPE_CLICK = "click";
    public static final String TYPE_CLOSE = "close";


    public static final String ACTENTRY_ID_30000027 = "30000027";   //亲看广告位
    public static final String ACTENTRY_ID_30000028 = "30000028";   //亲看广告位
    public static final String ACTENTRY_ID_50000016 = "50000016";   //设置页面广告位
    public static final String ACTENTRY_ID_30000016 = "30000016";   //资讯详情页广告位
    public static final String ACTENTRY_ID_30000017 = "30000017";   //资讯详情页互动广告位
}
