/*
 * Holds the ad placement id constants for the splash, video and banner slots, plus an entry point
 * that starts the ad helper.
 */
package org.cocos2dx.javascript.biz;

import org.cocos2dx.javascript.qtt.QttAdHelper;

/**
 * 展示广告的入口广告位
 */
public class ADPosDefine {
    public static final String SPLASH = "h1c2x3g400000001"; //开屏
    public static final String VIDEO = "h1c2x3g400000002"; //视频
    public static final String BANNER = "h1c2x3g400000003"; // 横幅


    public static void initAdvManager(){
        QttAdHelper.init();
    }

    private static void initLocalAdConfig() {

    }
}
