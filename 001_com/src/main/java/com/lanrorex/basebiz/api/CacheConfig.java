/*
 * Pairs a cache key with a validity period in seconds; ApiRequest carries one through
 * setCacheConfig and getCacheConfig.
 */
package com.lanrorex.basebiz.api;

public class CacheConfig {
    private String cacheKey;
    /**
     * Stored as given, with no check against zero or negative values.
     */
    private long validTimeSeconds;

    public CacheConfig(String cacheKey, long validTimeSeconds) {
        this.cacheKey = cacheKey;
        this.validTimeSeconds = validTimeSeconds;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public long getValidTimeSeconds() {
        return validTimeSeconds;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void setValidTimeSeconds(long validTimeSeconds) {
        this.validTimeSeconds = validTimeSeconds;
    }
}
