/*
 * Receives restore callbacks from the scene-restore SDK, and only notFoundScene acts on them by
 * handing the scene's parameters to SceneHelper. completeRestore just logs, and willRestoreScene
 * returns null, so no Activity is opened.
 */
package org.cocos2dx.javascript.invite;

import android.app.Activity;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.mob.moblink.RestoreSceneListener;
import com.mob.moblink.Scene;

public class SceneListener implements RestoreSceneListener {


    @Override
    public void completeRestore(Scene scene) {
        LogUtils.i("SceneListener--completeRestore", scene.params.toString());
    }

    @Override
    public void notFoundScene(Scene scene) {
        SceneHelper.setInvitationData(scene.params);

        LogUtils.i("SceneListener--notFoundScene", GsonUtils.toJson(scene.params));
    }

    @Override
    public Class<? extends Activity> willRestoreScene(Scene scene) {
        return null;
    }
}
