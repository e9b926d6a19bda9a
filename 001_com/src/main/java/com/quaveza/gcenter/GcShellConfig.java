package com.quaveza.gcenter;

import java.util.HashMap;

/**
 * What the shell needs to load the SDK: which class implements each bridged interface, the
 * callback the shell reports through, and the app's id and market for the update host.
 */
public class GcShellConfig {
    private HashMap<Class, String> bridgeClassMap = new HashMap<>();
    private ConfigCallback configCallback;
    private ShellParams params;

    public void setBridgeClassMap(HashMap<Class, String> bridgeClassMap) {
        this.bridgeClassMap = bridgeClassMap;
    }

    public HashMap<Class, String> getBridgeClassMap() {
        return bridgeClassMap;
    }

    public void setConfigCallback(ConfigCallback configCallback) {
        this.configCallback = configCallback;
    }

    public ConfigCallback getConfigCallback() {
        return configCallback;
    }

    public void setParams(ShellParams params) {
        this.params = params;
    }

    public ShellParams getParams() {
        return params;
    }

    public interface ConfigCallback {
        String getShellVersion();

        String getSdkMarket();

        /** The SDK is loaded: its bridged classes can be had from GcBridge. */
        void initSdkSuccessful();

        String getRuningSDkVersion();

        String getRuningSDkVersionCode();

        void trackEvent(String category, String action, String label, HashMap params);
    }

    public static class ShellParams {
        private String appId;
        private String market;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getMarket() {
            return market;
        }

        public void setMarket(String market) {
            this.market = market;
        }
    }
}
