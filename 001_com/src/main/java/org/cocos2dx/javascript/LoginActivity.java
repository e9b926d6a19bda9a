package org.cocos2dx.javascript;

import android.os.Bundle;

import com.jeremyliao.liveeventbus.LiveEventBus;

import org.cocos2dx.javascript.biz.SplashFragment;
import org.cocos2dx.javascript.biz.UserModel;

/**
 * The launcher, and the page the app returns to after a logout: the splash (login, splash ad)
 * runs here and leaves for the game when it is done. The cloud switches are fetched meanwhile.
 */
public class LoginActivity extends AppBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new UserModel().cloudControl();
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(android.R.id.content, new SplashFragment()).commit();
        }
        LiveEventBus.get("SPLASH_FINISH").observe(this, o -> finish());
    }

    @Override
    public String getPageName() {
        return "登录页面";
    }
}
