/*
 * Stand-in for the MSA OAID SDK's id supplier (the SDK is device-bound and not served): the
 * device's advertising ids.
 */
package com.bun.miitmdid.supplier;

public interface IdSupplier {
    String getOAID();

    String getAAID();
}
