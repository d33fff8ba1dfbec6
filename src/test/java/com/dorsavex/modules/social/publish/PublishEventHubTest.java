/*
 * Asks BridgeHelper for the Marker service and checks two things: the answer is a PublishEventHub,
 * and a second lookup returns the very same instance.
 */
package com.dorsavex.modules.social.publish;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dorsavex.art.FromProgramStart;
import com.milania.common.callback.Marker;
import com.milania.yitbridge.BridgeHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The social module's creator hands out the one publish event hub.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishEventHubTest extends FromProgramStart {

    @Test
    public void theBridgeAnswersTheMarkerWithTheHub() {
        Marker marker = BridgeHelper.getService(Marker.class);

        assertTrue(marker instanceof PublishEventHub);
        // assertSame compares references, so an equal but newly created hub would fail.
        assertSame(marker, BridgeHelper.getService(Marker.class));
    }
}
