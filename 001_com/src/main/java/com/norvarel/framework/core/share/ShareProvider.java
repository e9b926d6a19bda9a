/*
 * Mutable holder of share content exposed through IShareProvider; callers fill it with setters,
 * and the interface getters return the same answer for every platform type.
 */
package com.norvarel.framework.core.share;

public class ShareProvider implements IShareProvider {
    private String shareText;
    private String shareTitle;
    private String shareUrl;
    private String sharePic;
    private String type;
    private int theme;
    private boolean fromWeb;

    @Override
    public String getShareUrl(PlatformType type) {
        // Returns an empty string for every platform; the value given to setShareUrl is not read
        // here.
        return "";
    }

    @Override
    public String getSharePicUrl(PlatformType type) {
        // Null until setSharePic is called.
        return sharePic;
    }

    @Override
    public String getShareText(PlatformType type) {
        return shareText;
    }

    @Override
    public String getTitle(PlatformType type) {
        // Likewise empty for every platform; setShareTitle's value is not read by this getter.
        return "";
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setTheme(int theme) {
        this.theme = theme;
    }

    public int getTheme() {
        return theme;
    }

    public boolean isFromWeb() {
        return fromWeb;
    }

    public void setFromWeb(boolean fromWeb) {
        this.fromWeb = fromWeb;
    }
}
