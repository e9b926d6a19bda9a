package com.norvarel.platform.quid;

/**
 * Where the quid was written to; each place owns four bits of the write state code.
 */
enum QuidWriteState {
    SYSTEM_SETTING(0), INTERNAL_FILE(4), EXTERNAL_STORAGE(8);

    private final int shift;

    QuidWriteState(int shift) {
        this.shift = shift;
    }

    int getJsonErrorState() {
        return 1 << shift;
    }

    int getEncryptErrorState() {
        return 1 << (shift + 1);
    }

    int getWriteErrorState() {
        return 1 << (shift + 2);
    }

    int getPermissionErrorState() {
        return 1 << (shift + 3);
    }
}
