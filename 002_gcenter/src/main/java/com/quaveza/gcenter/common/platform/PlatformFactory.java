package com.quaveza.gcenter.common.platform;

/**
 * Gives the market platform and the game centre's login bridge. Market platforms ship only with
 * market builds; this build has none, so the wrapper runs on its DefaultPlatform.
 */
public class PlatformFactory {
    private static final PlatformFactory INSTANCE = new PlatformFactory();
    private final QtrBridge qtrBridge = new QtrBridge();

    public static PlatformFactory get() {
        return INSTANCE;
    }

    public IPlatform getPlatform() {
        return null;
    }

    public QtrBridge getQtrBridge() {
        return qtrBridge;
    }
}
