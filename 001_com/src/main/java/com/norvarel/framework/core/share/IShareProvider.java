package com.norvarel.framework.core.share;

public interface IShareProvider {
    String getShareUrl(PlatformType type);

    String getSharePicUrl(PlatformType type);

    String getShareText(PlatformType type);

    String getTitle(PlatformType type);
}
