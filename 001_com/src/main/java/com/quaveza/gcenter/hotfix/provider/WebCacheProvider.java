package com.quaveza.gcenter.hotfix.provider;

import com.norvarel.open.webcache.IH5CacheProvider;

/** The SDK's H5 page cache service; the cache has no settings of its own. */
public class WebCacheProvider implements IH5CacheProvider {
}
