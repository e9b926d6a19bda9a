package com.norvarel.open.qbase.upgrade;

public interface IUpgradeDialogListener {
    /**
     * The upgrade check (and its dialog, when one was shown) is over.
     */
    void onFinished();
}
