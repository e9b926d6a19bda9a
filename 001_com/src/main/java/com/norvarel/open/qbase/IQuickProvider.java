package com.norvarel.open.qbase;

/**
 * The host app's provider handed to {@link QuickSDK#init}.
 */
public interface IQuickProvider {
}
