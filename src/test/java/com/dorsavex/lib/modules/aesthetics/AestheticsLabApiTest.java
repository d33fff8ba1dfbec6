/*
 * Calls AestheticsLabApi.addReview directly against primed gateway answers and inspects the
 * reviewInfo parameter it sends. addReview returns a future, and get waits for its outcome: the
 * response on success, and null when the server refuses.
 */
package com.dorsavex.lib.modules.aesthetics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorsavex.art.FromProgramStart;
import com.dorsavex.m.app.client.api.resp.Api_NumberResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * Publishing an aesthetics review as the review page sends it.
 */
@RunWith(RobolectricTestRunner.class)
public class AestheticsLabApiTest extends FromProgramStart {

    @Test
    public void reviewGoesOutWithItsRoundAndText() throws Exception {
        signIn(42, "tk-7");
        gateway.answer("aestheticslab.addReview", "{\"value\":123}");

        // The second argument, 3, is sent as roundId; the text goes out as content.
        Api_NumberResp resp = AestheticsLabApi.INSTANCE.addReview(9, 3, "釉色温润", new ArrayList<>()).get();

        assertEquals(123, resp.value);
        String review = calls("aestheticslab.addReview").get(0).params.get("reviewInfo");
        assertTrue(review.contains("\"content\":\"釉色温润\""));
        assertTrue(review.contains("\"roundId\":3"));
    }

    @Test
    public void blankTextIsLeftOutAndARefusalGivesNothing() throws Exception {
        signIn(42, "tk-7");
        // An answer with an error code and message stands in for a refusal.
        gateway.answer("aestheticslab.addReview", 5002, "本轮已结束", "{}");

        assertNull(AestheticsLabApi.INSTANCE.addReview(9, 3, "  ", new ArrayList<>()).get());
        // Whitespace-only text is left out of reviewInfo altogether rather than sent blank.
        assertFalse(calls("aestheticslab.addReview").get(0).params.get("reviewInfo").contains("content"));
    }
}
