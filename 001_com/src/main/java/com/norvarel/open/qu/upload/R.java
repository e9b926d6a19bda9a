package com.norvarel.open.qu.upload;

public final class R {
    private R() {
    }

    public static final class layout {
        private layout() {}
        public static final int q_activity_image_pages = 0x7f0b015d;
        public static final int q_activity_qweb_picture = 0x7f0b015e;
        public static final int q_content_qweb_picture = 0x7f0b0162;
        public static final int q_fragment_photo_view = 0x7f0b0165;
    }

    public static final class id {
        private id() {}
        public static final int aip_view_top_bar = 0x7f080056;
        public static final int aip_viewpager = 0x7f080057;
        public static final int ll_download_fail = 0x7f08035b;
        public static final int ll_loading = 0x7f08035e;
        public static final int photoIm = 0x7f0803dc;
        public static final int progressBar = 0x7f0803e8;
        public static final int status_bar = 0x7f080492;
        public static final int text_title = 0x7f0804b3;
    }

    public static final class color {
        private color() {}
        public static final int q_upload_black = 0x7f05015b;
        public static final int q_upload_white = 0x7f05015c;
    }

    public static final class style {
        private style() {
        }

        public static final int Q_Upload_TitleBar = 0x7f10011a;
        public static final int Q_Upload_TitleBarImageViewer = 0x7f10011b;
        public static final int Q_Upload_TitleText = 0x7f10011c;
        public static final int Q_Upload_WrapContent = 0x7f10011d;
    }

    public static final class attr {
        public static final int q_placeHolderResourceId = 0x7f0302fa;
        private attr() {}
    }

    public static final class dimen {
        public static final int q_upload_text_l_16dp = 0x7f06023c;
        private dimen() {}
    }

    public static final class mipmap {
        public static final int q_arrow_back_light = 0x7f0c0010;
        public static final int q_bg_download_fail = 0x7f0c0011;
        private mipmap() {
        }
    }

    public static final class string {
        public static final int q_upload_app_name = 0x7f0f01b8;
        public static final int q_upload_appbar_scrolling_view_behavior = 0x7f0f01b9;
        public static final int q_upload_black_color = 0x7f0f01ba;

        private string() {
        }

    }
}
