package com.norvarel.bridge.function.ad;

/**
 * The ad SDK's bidding API, reached by class name (BridgeUtil).
 */
public interface IBiddingAdProvider {
}
