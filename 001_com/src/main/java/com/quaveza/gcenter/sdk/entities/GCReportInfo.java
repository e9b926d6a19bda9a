package com.quaveza.gcenter.sdk.entities;

/** A report from the game: its kind, the user's open id and a JSON extension. */
public class GCReportInfo {
    private final String infoType;
    private final String openId;
    private final String extension;

    private GCReportInfo(Builder builder) {
        infoType = builder.infoType;
        openId = builder.openId;
        extension = builder.extension;
    }

    public String getInfoType() {
        return infoType;
    }

    public String getOpenId() {
        return openId;
    }

    public String getExtension() {
        return extension;
    }

    @Override
    public String toString() {
        return "GCReportInfo{infoType=" + infoType + ", openId=" + openId + ", extension=" + extension + "}";
    }

    public static class Builder {
        private String infoType;
        private String openId;
        private String extension;

        public Builder setInfoType(String infoType) {
            this.infoType = infoType;
            return this;
        }

        public Builder setOpenId(String openId) {
            this.openId = openId;
            return this;
        }

        public Builder setExtension(String extension) {
            this.extension = extension;
            return this;
        }

        public GCReportInfo build() {
            return new GCReportInfo(this);
        }
    }
}
