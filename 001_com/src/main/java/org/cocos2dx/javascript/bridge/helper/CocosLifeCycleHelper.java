/*
 * Observes an AndroidX Lifecycle and turns its pause and resume events into app hide and app show
 * system events for the game, logging each. The constructor adds the observer, and it stays
 * attached until destroy removes it. A null lifecycle gives a helper that is not attached to
 * anything.
 */
package org.cocos2dx.javascript.bridge.helper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.LogUtils;

import org.cocos2dx.javascript.bridge.BridgeConstants;
import org.cocos2dx.javascript.bridge.Js;

public class CocosLifeCycleHelper implements LifecycleObserver {

  private Lifecycle mLifeCycle;

  public CocosLifeCycleHelper(Lifecycle lifecycle) {
    this.mLifeCycle = lifecycle;
    if(lifecycle != null) {
      lifecycle.addObserver(this);
    }
  }

  public void destroy() {
    if(mLifeCycle != null) {
      mLifeCycle.removeObserver(this);
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  public void callOnPageHide() {
    LogUtils.d("CocosApi", BridgeConstants.SYSTEM_EVENT_APP_HIDE);
    Js.sendSystemEvent(BridgeConstants.SYSTEM_EVENT_APP_HIDE);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public void callOnPageShow() {
    LogUtils.d("CocosApi", BridgeConstants.SYSTEM_EVENT_APP_SHOW);
    Js.sendSystemEvent(BridgeConstants.SYSTEM_EVENT_APP_SHOW);
  }
}
