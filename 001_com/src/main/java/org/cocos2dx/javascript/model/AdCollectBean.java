/*
 * Response body of the video-show callback; QttVideoAdListener reads callback_flag from it.
 */
package org.cocos2dx.javascript.model;

import java.io.Serializable;

public class AdCollectBean implements Serializable {
    public boolean callback_flag;//true 为注册事件
}
