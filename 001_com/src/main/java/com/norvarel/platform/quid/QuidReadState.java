package com.norvarel.platform.quid;

/**
 * Where the quid was read from; each place owns five bits of the read state code.
 */
enum QuidReadState {
    SYSTEM_SETTING(0), INTERNAL_FILE(5), EXTERNAL_STORAGE(10);

    private final int shift;

    QuidReadState(int shift) {
        this.shift = shift;
    }

    int getJsonErrorState() {
        return 1 << shift;
    }

    int getDecryptErrorState() {
        return 1 << (shift + 1);
    }

    int getEmptyState() {
        return 1 << (shift + 2);
    }

    int getContentErrorState() {
        return 1 << (shift + 3);
    }

    int getPermissionErrorState() {
        return 1 << (shift + 4);
    }
}
