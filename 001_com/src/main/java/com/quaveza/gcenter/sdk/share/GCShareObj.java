package com.quaveza.gcenter.sdk.share;

import java.util.List;

/** What to share: type 0 pictures, 2 a link; target picks the destination (2: a group). */
public class GCShareObj {
    public int type;
    public String title;
    public String desc;
    public String iconUrl;
    public String link;
    public int target;
    public List<GCPic> pics;

    public GCShareObj(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "GCShareObj{type=" + type + ", title=" + title + ", link=" + link + ", target=" + target + "}";
    }
}
