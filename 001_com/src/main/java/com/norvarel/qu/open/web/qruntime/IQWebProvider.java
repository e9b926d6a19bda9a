package com.norvarel.qu.open.web.qruntime;

/**
 * The web-view service of the H5 runtime.
 */
public interface IQWebProvider {
}
