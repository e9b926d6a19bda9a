/*
 * Holds an enabled flag for option classes; setEnabled returns this for chaining.
 */
package com.garrarel.analytics;

public abstract class BaseOptions {

    private boolean enabled;

    public boolean getEnabled() {
        return enabled;
    }

    public BaseOptions setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

}
