/*
 * Turns device connectivity changes into system events for the script side. A single static
 * listener, registered by startNetworkWatch, sends "networkDisconnected" when the network is lost
 * and "networkConnected" when it comes back. On reconnect it first runs a visitor login if no
 * login token is stored.
 */
package org.cocos2dx.javascript.biz;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.basebiz.account.bean.UserInfoData;

import org.cocos2dx.javascript.bridge.Js;

public class NetworkHelper {
    private static NetworkUtils.OnNetworkStatusChangedListener networkStatusChangedListener = new NetworkUtils.OnNetworkStatusChangedListener() {
        @Override
        public void onConnected(NetworkUtils.NetworkType networkType) {
            //当网络连接断开再重新连接的时候，如果没有登录token，则游客登录
            if (ObjectUtils.isEmpty(AccountManager.getInstance().getLoginToken())){
                LiveData<UserInfoData> user = new UserModel().visitLogin();
                user.observeForever(new Observer<UserInfoData>() {
                    @Override
                    public void onChanged(UserInfoData userInfoData) {
                        // Removing itself on the first emission makes the forever observer
                        // one-shot, so later updates to this LiveData send nothing more.
                        user.removeObserver(this);
                        if (userInfoData != null){
                            Js.sendSystemEvent("networkConnected");
                        }
                    }
                });
            }else {
                Js.sendSystemEvent("networkConnected");
            }

        }

        @Override
        public void onDisconnected() {
            Js.sendSystemEvent("networkDisconnected");
        }
    };

    public static void startNetworkWatch(){
        NetworkUtils.registerNetworkStatusChangedListener(networkStatusChangedListener);
    }
}
