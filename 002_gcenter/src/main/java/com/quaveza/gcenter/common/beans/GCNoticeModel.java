package com.quaveza.gcenter.common.beans;

import java.util.List;

/** Notices to show after login, highest priority first. */
public class GCNoticeModel {
    public List<NoticeData> list;

    public static class NoticeData {
        public int id;
        public String mImage;
        public String mLink;
        public int mPriority;
        public String mEffectiveTimeStart;
        public String mEffectiveTimeEnd;
    }
}
