/*
 * An immutable event carrying the new active network type, using the same -1 convention as
 * NetworkStateUtils.
 */
package com.milania.utils.event;

/**
 * Posted when the active network type changes.
 */
public class NetworkChangedEvent {

    /**
     * A ConnectivityManager.TYPE_* value, or -1 with no active network.
     */
    public final int networkType;

    public NetworkChangedEvent(int networkType) {
        this.networkType = networkType;
    }
}
