package com.norvarel.platform.datatracker;

/**
 * When the tracker posts: once this many events wait, at most this many per post, and at least
 * every so many seconds.
 */
public interface IStrategy {
    int getBatchEventCount();

    int getPostMaxEventCount();

    long getPostPeriodSeconds();
}
