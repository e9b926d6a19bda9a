/*
 * Stand-in for the iclicash ad SDK (not served): the app's answer to a reward request.
 */
package com.iclicash.advlib.__remote__.ui.incite.common;

import android.os.Bundle;

public interface IRewardCallback {
    void onSuccess(Bundle extra);

    void onFail(Bundle extra);
}
