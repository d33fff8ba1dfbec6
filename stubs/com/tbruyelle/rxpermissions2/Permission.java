// Stands in for RxPermissions' result (com.tbruyelle.rxpermissions2.Permission).
package com.tbruyelle.rxpermissions2;

/**
 * Whether one permission is granted.
 */
public class Permission {
    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
