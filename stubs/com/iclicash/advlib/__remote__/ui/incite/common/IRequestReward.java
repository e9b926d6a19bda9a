/*
 * Stand-in for the iclicash ad SDK (not served): the app's hook that the SDK's reward pages call
 * when the user earns an extra reward; the app answers through the callback. Travels in a Bundle.
 */
package com.iclicash.advlib.__remote__.ui.incite.common;

import android.os.Bundle;

import java.io.Serializable;

public interface IRequestReward extends Serializable {
    void requestReward(Bundle extra, IRewardCallback callback);
}
