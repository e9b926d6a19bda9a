package org.cocos2dx.javascript.biz;

import android.app.Activity;
import android.app.AlertDialog;

import io.reactivex.rxjava3.core.Observable;

/**
 * A confirm/cancel dialog whose answer is emitted as a DialogEvent.
 */
public class CommonDialog {

    private final Activity activity;
    private String title;
    private String content;

    public CommonDialog(Activity activity) {
        this.activity = activity;
    }

    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialog setContent(String content) {
        this.content = content;
        return this;
    }

    /** Shows the dialog on subscription; emits the answer once and completes. */
    public Observable<DialogEvent> showAsObservable() {
        return Observable.create(emitter -> new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> {
                    emitter.onNext(new DialogEvent(null, DialogEvent.TYPE_CONFIRM));
                    emitter.onComplete();
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    emitter.onNext(new DialogEvent(null, DialogEvent.TYPE_CANCEL));
                    emitter.onComplete();
                })
                .show());
    }
}
