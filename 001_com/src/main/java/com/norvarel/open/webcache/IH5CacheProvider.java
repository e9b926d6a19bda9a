package com.norvarel.open.webcache;

/**
 * The H5 page cache service.
 */
public interface IH5CacheProvider {
}
