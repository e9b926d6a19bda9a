package com.norvarel.framework.core.share;

public enum PlatformType {
    WECHAT, WECHAT_MOMENTS, QQ, QZONE
}
