package com.quaveza.gcenter.base.interfaces;

/** Told of a proxied activity's events; no events are defined yet. */
public interface IActivityProxyCallback {
}
