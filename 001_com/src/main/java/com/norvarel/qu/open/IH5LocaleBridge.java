package com.norvarel.qu.open;

import com.norvarel.bridge.base.IH5Bridge;

/**
 * The host app's side of the H5 runtime, given to {@link QApp#init}.
 */
public interface IH5LocaleBridge extends IH5Bridge {
    /**
     * The host's activity that shows web pages of the given engine; null when it has none.
     */
    Class getWebViewActivityClass(int engine);
}
