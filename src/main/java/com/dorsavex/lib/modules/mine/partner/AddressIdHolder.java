/*
 * Wraps a single long address id, set once in the constructor and read through getAddressid.
 */
package com.dorsavex.lib.modules.mine.partner;

public class AddressIdHolder {
    private long addressId;

    public AddressIdHolder(long addressId) {
        this.addressId = addressId;
    }

    public long getAddressid() {
        return addressId;
    }
}
