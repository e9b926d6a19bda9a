package org.cocos2dx.javascript.biz;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.lanrorex.basebiz.AppManager;
import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.basebiz.account.bean.AccountInfo;
import com.lanrorex.game.R;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.BaseDialog;
import org.cocos2dx.javascript.route.Navigator;

/**
 * The settings dialog the game opens with navigateTo("my"): the player, the app's version, the
 * agreement and privacy pages, an update check and logout.
 */
public class MyDialog extends BaseDialog {

    public MyDialog(Activity activity) {
        super(activity, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_my);
        AccountInfo accountInfo = AccountManager.getInstance().getAccountInfo();
        ((TextView) findViewById(R.id.my_name_tv)).setText(accountInfo != null ? accountInfo.getNickName() : "");
        ((TextView) findViewById(R.id.my_uid_tv)).setText("ID: " + AccountManager.getInstance().getUid());
        ((TextView) findViewById(R.id.my_version_tv)).setText("v" + AppManager.getAppVersionName());
        findViewById(R.id.my_agreement_tv).setOnClickListener(v -> Navigator.gotoPolicyPage());
        findViewById(R.id.my_privacy_tv).setOnClickListener(v -> Navigator.gotoPrivacyPage());
        findViewById(R.id.my_update_tv).setOnClickListener(v -> AppActivity.update(true));
        findViewById(R.id.my_logout_tv).setOnClickListener(v -> {
            dismiss();
            AccountManager.getInstance().logOut();
        });
        findViewById(R.id.my_close_iv).setOnClickListener(v -> dismiss());
    }
}
