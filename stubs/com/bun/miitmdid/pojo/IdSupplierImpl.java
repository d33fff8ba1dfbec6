// Stands in for the MSA device-identifier SDK's empty id supplier (com.bun.miitmdid.pojo.IdSupplierImpl).
package com.bun.miitmdid.pojo;

import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * A supplier with no identifiers: the device is not supported and the OAID is empty.
 */
public class IdSupplierImpl implements IdSupplier {
    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public boolean isLimited() {
        return false;
    }

    @Override
    public String getOAID() {
        return "";
    }
}
