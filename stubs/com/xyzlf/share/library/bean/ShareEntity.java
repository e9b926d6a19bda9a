/*
 * Stand-in for the xyzlf share library's ShareEntity (served only as an AAR): what to share.
 */
package com.xyzlf.share.library.bean;

public class ShareEntity {
    public String title;
    public String content;
    public String url;
    public String imgUrl;
    public boolean shareBigImg;

    public ShareEntity(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setShareBigImg(boolean shareBigImg) {
        this.shareBigImg = shareBigImg;
    }
}
