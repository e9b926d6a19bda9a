package com.quaveza.gcenter.common.utils.permission;

/** A permission to ask for, with the reason shown for it (may be null). */
public class PermissionBeen {
    public final String permission;
    public final String desc;

    public PermissionBeen(String permission, String desc) {
        this.permission = permission;
        this.desc = desc;
    }
}
