// Stands in for the MSA device-identifier SDK's result listener (com.bun.miitmdid.interfaces.IIdentifierListener).
package com.bun.miitmdid.interfaces;

/**
 * Receives the identifiers once the SDK has them.
 */
public interface IIdentifierListener {
    void onSupport(IdSupplier idSupplier);
}
