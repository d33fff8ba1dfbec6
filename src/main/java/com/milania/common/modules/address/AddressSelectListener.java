package com.milania.common.modules.address;

/**
 * Called with the address item the user picked.
 */
public interface AddressSelectListener {
    void onAddressSelected(AddressItem item);
}
