package org.cocos2dx.javascript;

import com.blankj.utilcode.util.AppUtils;
import com.lanrorex.basebiz.AppManager;
import com.mob.moblink.MobLink;
import com.quaveza.gcenter.sdk.activity.GameApplication;

import org.cocos2dx.javascript.api.ApiConfig;
import org.cocos2dx.javascript.biz.AccountEventHandler;
import org.cocos2dx.javascript.biz.NetworkHelper;
import org.cocos2dx.javascript.invite.SceneListener;
import org.cocos2dx.javascript.stats.applog.util.AppLogUtil;
import org.cocos2dx.javascript.update.UpdateHelper;
import org.cocos2dx.javascript.utils.FollowPrivacyHelper;

/**
 * The app: the game-centre SDK is attached and started by GameApplication; then the app's own
 * start work. The domains come first, as every URL is built from them.
 */
public class AppApplication extends GameApplication {

    @Override
    public ConfigParams getConfigParams() {
        return new ConfigParams();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ApiConfig.init();
        FollowPrivacyHelper.checkAndInit(this, AppManager.getChannelName());
        AccountEventHandler.get().start();
        NetworkHelper.startNetworkWatch();
        AppUtils.registerAppStatusChangedListener(AppLogUtil.appLifeCallback);
        UpdateHelper.localVersionUpdate();
        MobLink.setRestoreSceneListener(new SceneListener());
    }
}
