// Stands in for the MSA device-identifier SDK's id supplier (com.bun.miitmdid.interfaces.IdSupplier).
package com.bun.miitmdid.interfaces;

/**
 * The device identifiers the SDK found, and whether the device offers them.
 */
public interface IdSupplier {
    boolean isSupported();

    /** True when the user has limited ad tracking. */
    boolean isLimited();

    String getOAID();
}
