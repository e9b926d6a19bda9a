package org.cocos2dx.javascript.biz;

/**
 * A user's answer to a dialog: eventType 1 cancel, 2 confirm (5: no dialog was needed).
 */
public class DialogEvent {

    public static final int TYPE_CANCEL = 1;
    public static final int TYPE_CONFIRM = 2;

    public final Object data;
    public final int eventType;

    public DialogEvent(Object data, int eventType) {
        this.data = data;
        this.eventType = eventType;
    }
}
