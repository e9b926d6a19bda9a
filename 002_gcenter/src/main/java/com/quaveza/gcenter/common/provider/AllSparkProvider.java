package com.quaveza.gcenter.common.provider;

import com.norvarel.open.qbase.IQuickProvider;

/** The SDK's provider for the base SDK (QuickSDK asks nothing of it yet). */
public class AllSparkProvider implements IQuickProvider {
}
