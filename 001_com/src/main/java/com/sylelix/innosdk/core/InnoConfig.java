package com.sylelix.innosdk.core;

/**
 * The SDK's configuration value; empty until one is set.
 */
public class InnoConfig {
    private static final String value = "";

    public static String getValue() {
        return value;
    }

}
