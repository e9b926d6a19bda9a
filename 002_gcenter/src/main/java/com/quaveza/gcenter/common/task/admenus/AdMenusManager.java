package com.quaveza.gcenter.common.task.admenus;

import android.app.Activity;
import android.view.ViewGroup;

import com.quaveza.gcenter.common.ads.AdManager;
import com.quaveza.gcenter.sdk.ads.options.AdMenusOption;
import com.quaveza.gcenter.sdk.ads.options.PullLiveAdOption;
import com.quaveza.gcenter.sdk.interfaces.IAdMenusCallBack;

/** The ad menus: the pull-live games' ad shown in the game's container. */
public class AdMenusManager {
    static final String INDEX = "ad_menus";
    private static final AdMenusManager INSTANCE = new AdMenusManager();

    public static AdMenusManager getInstance() {
        return INSTANCE;
    }

    public void showAd(Activity activity, ViewGroup container, AdMenusOption option, IAdMenusCallBack callBack) {
        if (activity == null || container == null) {
            return;
        }
        PullLiveAdOption pullLiveAdOption = new PullLiveAdOption();
        pullLiveAdOption.index = INDEX;
        AdManager.get().showPullLiveAd(container, pullLiveAdOption, null);
    }
}
