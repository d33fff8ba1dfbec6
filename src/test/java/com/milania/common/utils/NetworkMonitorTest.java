/*
 * Checks that NetworkMonitor registers one connectivity callback however often it is asked, and
 * that it posts a NetworkChangedEvent on the default EventBus only when the active network type
 * changes. The test subscribes itself, sets Wi-Fi as the active network and fires the callback's
 * methods by hand. It then switches the shadow to mobile and expects exactly Wi-Fi followed by
 * mobile. The checks run on worker threads, so the test thread polls the collected types instead
 * of reading them once.
 */
package com.milania.common.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dorsavex.art.FromProgramStart;
import com.milania.utils.event.NetworkChangedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The monitor checks on the app's worker threads, which the start's config loads hold until the
 * privacy policy is agreed and the gateway answers: the base does both.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkMonitorTest extends FromProgramStart {
    /**
     * Copy-on-write because events may be added on worker threads while the test thread reads the
     * size and compares the list.
     */
    private final List<Integer> types = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onNetworkChanged(NetworkChangedEvent event) {
        types.add(event.networkType);
    }

    @After
    public void tearDown() {
        // Unregisters this instance so the process-wide default bus does not keep delivering to it
        // after the test.
        EventBus.getDefault().unregister(this);
    }

    private static NetworkInfo connected(int type) {
        // A connected and available NetworkInfo of the given type with subtype 0.
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
    }

    /** The monitor checks on a background thread; this waits until the events have arrived. */
    private void awaitEvents(int count) throws InterruptedException {
        // Up to 1500 rounds of 10 ms, about 15 s. It does not fail on timeout; the final assertion
        // judges.
        for (int i = 0; i < 1500 && types.size() < count; i++) {
            Thread.sleep(10);
        }
    }

    @Test
    public void eachNewNetworkTypeIsPostedOnce() throws Exception {
        EventBus.getDefault().register(this);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager shadow = shadowOf(cm);
        shadow.setActiveNetworkInfo(connected(ConnectivityManager.TYPE_WIFI));

        NetworkMonitor.registerNetworkListener();
        NetworkMonitor.registerNetworkListener();
        // The second registration added no second callback.
        assertEquals(1, shadow.getNetworkCallbacks().size());
        ConnectivityManager.NetworkCallback callback = shadow.getNetworkCallbacks().iterator().next();

        // A null network is enough here, since the types asserted come from the active network
        // info set on the shadow.
        callback.onAvailable(null);
        awaitEvents(1);
        // Its check and the next may run on two workers at once, before or after the switch.
        callback.onCapabilitiesChanged(null, null);
        shadow.setActiveNetworkInfo(connected(ConnectivityManager.TYPE_MOBILE));
        callback.onLost(null);
        awaitEvents(2);
        // An extra second lets any late duplicate event arrive, so the exact list comparison would
        // catch it.
        Thread.sleep(1000);

        // Wi-Fi comes from the first check. Whichever later check still sees Wi-Fi posts nothing,
        // and mobile is posted once.
        assertEquals(List.of(ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE), types);
    }
}
