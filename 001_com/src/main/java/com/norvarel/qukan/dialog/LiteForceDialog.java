package com.norvarel.qukan.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Base of the SDK's dialogs; keeps the context it was made with.
 */
public class LiteForceDialog extends Dialog {
    protected Context mContext;

    public LiteForceDialog(Context context) {
        super(context);
        mContext = context;
    }

    public LiteForceDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public LiteForceDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    /**
     * Shows the dialog while the activity can still show it.
     */
    public void showReal(Activity activity) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            show();
        }
    }
}
