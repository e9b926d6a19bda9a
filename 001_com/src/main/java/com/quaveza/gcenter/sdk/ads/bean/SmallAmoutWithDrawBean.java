package com.quaveza.gcenter.sdk.ads.bean;

/**
 * The small-withdraw task as the ad SDK's incite page reads it (sent as JSON, in the config's
 * own key names).
 */
public class SmallAmoutWithDrawBean {
    private String adslotid;
    private String pkgname;
    private int holdUnfinishedTask;
    private int unlimitedReq;
    private String channel;
    private TipsBean tips;

    public String getAdslotid() {
        return adslotid;
    }

    public void setAdslotid(String adslotid) {
        this.adslotid = adslotid;
    }

    public void setPkgname(String pkgname) {
        this.pkgname = pkgname;
    }

    public void setHoldUnfinishedTask(int holdUnfinishedTask) {
        this.holdUnfinishedTask = holdUnfinishedTask;
    }

    public void setUnlimitedReq(int unlimitedReq) {
        this.unlimitedReq = unlimitedReq;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setTips(TipsBean tips) {
        this.tips = tips;
    }

    public static class TipsBean {
        private String pkgname;
        private String active_name;
        private String active_name2;
        private String title_tip;
        private String play_tip;
        private String install_tip;
        private String download_tip;
        private String activeRuleContent;

        public void setPkgname(String pkgname) {
            this.pkgname = pkgname;
        }

        public void setActive_name(String active_name) {
            this.active_name = active_name;
        }

        public void setActive_name2(String active_name2) {
            this.active_name2 = active_name2;
        }

        public void setTitle_tip(String title_tip) {
            this.title_tip = title_tip;
        }

        public void setPlay_tip(String play_tip) {
            this.play_tip = play_tip;
        }

        public void setInstall_tip(String install_tip) {
            this.install_tip = install_tip;
        }

        public void setDownload_tip(String download_tip) {
            this.download_tip = download_tip;
        }

        public void setActiveRuleContent(String activeRuleContent) {
            this.activeRuleContent = activeRuleContent;
        }
    }
}
