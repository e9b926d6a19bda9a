/*
 * Pairs an AccountInfo with an integer event type for LiveEventBus delivery; isLoginEvent asks
 * AccountManager.isLoginType to classify the type.
 */
package com.lanrorex.basebiz.account.bean;

import com.jeremyliao.liveeventbus.core.LiveEvent;
import com.lanrorex.basebiz.account.AccountManager;

public class UserAccountEvent implements LiveEvent{


    public final AccountInfo user;
    /**
     * Boxed from the constructor's int, so never null.
     */
    public final Integer eventType;
    public UserAccountEvent(AccountInfo user, int eventType) {
        this.user = user;
        this.eventType = eventType;
    }
    public boolean isLoginEvent(){
        return   AccountManager.isLoginType(eventType);
    }
}
