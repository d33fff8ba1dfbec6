/*
 * Checks that BridgeHelper, asked for the PosterShareLauncher service, returns this module's
 * PosterShareProvider.
 */
package com.dorsavex.modules.productinfo;

import static org.junit.Assert.assertTrue;

import com.dorsavex.art.FromProgramStart;
import com.milania.common.callback.PosterShareLauncher;
import com.milania.yitbridge.BridgeHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PosterShareProviderTest extends FromProgramStart {

    /** The web page's poster share (ProductDetailHandler) reaches the product module through the bridge. */
    @Test
    public void theModulesCreatorAnswersPosterShare() {
        assertTrue(BridgeHelper.getService(PosterShareLauncher.class) instanceof PosterShareProvider);
    }
}
