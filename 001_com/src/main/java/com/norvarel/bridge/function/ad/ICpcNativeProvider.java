package com.norvarel.bridge.function.ad;

public interface ICpcNativeProvider {
}
