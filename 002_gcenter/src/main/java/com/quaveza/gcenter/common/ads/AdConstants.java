/*
 * Holds, as string constants, the fully qualified class names of activities that ship inside
 * several third-party ad SDKs. The names are grouped by a prefix for each SDK and a suffix for
 * each kind of screen, such as full-screen, reward, landing page, browser or download. There is no
 * logic here. A name is only useful where it is compared with, or used as, a class name, so each
 * value must match the real class exactly, case included.
 */
package com.quaveza.gcenter.common.ads;

public class AdConstants {

    /**
     * All five names in this group share one package root. The numbered variants (FS2, RD2) are
     * second activity classes for the same kind of screen, so a check meant to catch every
     * full-screen or reward screen of this group has to test both.
     */
    public static final String PGL_OB_FS = "com.bytedance.sdk.openadsdk.activity.TTFullScreenExpressVideoActivity";
    public static final String PGL_OB_FS2 = "com.bytedance.sdk.openadsdk.activity.TTFullScreenVideoActivity";
    public static final String PGL_OB_LP = "com.bytedance.sdk.openadsdk.activity.TTLandingPageActivity";
    public static final String PGL_OB_RD = "com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity";
    public static final String PGL_OB_RD2 = "com.bytedance.sdk.openadsdk.activity.TTRewardExpressVideoActivity";

    /**
     * These use the same PGL prefix as the group above but a different package root, and cover a
     * full-screen, a landing page and a reward screen.
     */
    public static final String PGL_VF1_FS = "com.bykv.vk.openvk.activity.base.TTFsEpVkActivity";
    public static final String PGL_VF1_LP = "com.bykv.vk.openvk.activity.base.TTLPActivity";
    public static final String PGL_VF1_RD = "com.bykv.vk.openvk.activity.base.TTRdEpVdActivity";

    /**
     * Five adapter activities under one package root, differing only in the suffix after
     * TTStandard.
     */
    public static final String PGL_VF2_S = "com.bykv.vk.openvk.adapter.activity.TTStandardActivity";
    public static final String PGL_VF2_SD = "com.bykv.vk.openvk.adapter.activity.TTStandardDelegateActivity";
    public static final String PGL_VF2_SL = "com.bykv.vk.openvk.adapter.activity.TTStandardLandscapeActivity";
    public static final String PGL_VF2_SO = "com.bykv.vk.openvk.adapter.activity.TTStandardOrientationActivity";
    public static final String PGL_VF2_SP = "com.bykv.vk.openvk.adapter.activity.TTStandardPortraitActivity";

    /**
     * Four reward-style names plus one general ADActivity, all directly under the same package.
     */
    public static final String GDT_RD = "com.qq.e.ads.LandscapeADActivity";
    public static final String GDT_RD_2 = "com.qq.e.ads.PortraitADActivity";
    public static final String GDT_RD_3 = "com.qq.e.ads.RewardvideoLandscapeADActivity";
    public static final String GDT_RD_4 = "com.qq.e.ads.RewardvideoPortraitADActivity";
    public static final String GDT_BR = "com.qq.e.ads.ADActivity";

    /**
     * KS_RD_2 writes its class name with "KS" where the others use "Ks"; the string has to stay
     * exactly as written to match.
     */
    public static final String KS_RD = "com.kwad.sdk.api.proxy.app.KsRewardVideoActivity";
    public static final String KS_RD_2 = "com.kwad.sdk.api.proxy.app.KSRewardLandScapeVideoActivity";
    public static final String KS_FL = "com.kwad.sdk.api.proxy.app.KsFullScreenVideoActivity";
    public static final String KS_FL_2 = "com.kwad.sdk.api.proxy.app.KsFullScreenLandScapeVideoActivity";
    public static final String KS_DOWNLOAD = "com.kwad.sdk.api.proxy.app.FeedDownloadActivity";
    public static final String KS_WEB = "com.kwad.sdk.api.proxy.app.AdWebViewActivity";

    /**
     * Each CPC screen appears twice, with an identical simple class name under two different
     * package roots.
     */
    public static final String CPC_INCITE = "com.iclicash.advlib.ui.front.InciteADActivity";
    public static final String CPC_INCITE2 = "com.nuozhen.iggame.ui.front.InciteADActivity";

    public static final String CPC_BROWSER = "com.iclicash.advlib.ui.front.ADBrowser";
    public static final String CPC_BROWSER2 = "com.nuozhen.iggame.ui.front.ADBrowser";

    /**
     * In the two-digit suffixes, the first digit picks ui.front or ui.front.hook and the second
     * picks the package root, so BD21 is the hook variant under the first root.
     */
    public static final String CPC_NUCLEAR_BD11 = "com.iclicash.advlib.ui.front.BackgroundDialogActivity";
    public static final String CPC_NUCLEAR_BD12 = "com.nuozhen.iggame.ui.front.BackgroundDialogActivity";

    public static final String CPC_NUCLEAR_BD21 = "com.iclicash.advlib.ui.front.hook.BackgroundDialogActivity";
    public static final String CPC_NUCLEAR_BD22 = "com.nuozhen.iggame.ui.front.hook.BackgroundDialogActivity";

    public static final String CPC_NUCLEAR_LK11 = "com.iclicash.advlib.ui.front.LockScreenActivity";
    public static final String CPC_NUCLEAR_LK12 = "com.nuozhen.iggame.ui.front.LockScreenActivity";

    public static final String CPC_NUCLEAR_LK21 = "com.iclicash.advlib.ui.front.hook.LockScreenActivity";
    public static final String CPC_NUCLEAR_LK22 = "com.nuozhen.iggame.ui.front.hook.LockScreenActivity";
}
