package com.norvarel.bridge.base.model;

public class ApiResponse {

    public static class AppInfo {
        public String packageId;
        public String network;
        public String id;
        public String nativeId;
        public String versionCode;
        public String versionName;
        public String countSensor;
        public String lat;
        public String lon;
    }

    public static class SystemInfo {
        public String os;
        public String osVersion;
        public String model;
        public String brand;
        public String deviceCode;
        public String dtu;
        public String phoneNumber;
        public String androidID;
        public String imsi;
        public float density;
        public int height;
        public int width;
    }

    public static class PositionInfo {
        public ErrorInfo errorInfo;
        public CoordInfo coordInfo;
        public long timestamp;
    }

    public static class ErrorInfo {
        public int errorCode;
        public String errorMsg;
    }

    public static class CoordInfo {
        public String lat;
        public String lon;
        public String speed;
        public String accuracy;
        public String altitudeAccuracy;
    }
}
