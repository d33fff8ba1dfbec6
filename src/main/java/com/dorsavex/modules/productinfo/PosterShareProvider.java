/*
 * Answers a web page's poster share request by building the product page link from the given id.
 * It passes that link and the schema to whatever share dialog service the bridge supplies. A
 * static factory hands out instances typed as the launcher interface.
 */
package com.dorsavex.modules.productinfo;

import androidx.appcompat.app.AppCompatActivity;

import com.milania.common.callback.PosterShareLauncher;
import com.milania.common.callback.ShareDialogLauncher;
import com.milania.yitbridge.BridgeHelper;

/**
 * The product poster share that web pages ask for (PosterShareLauncher through the bridge): it
 * shares the product's page through the share module's dialog, which brings the poster options.
 */
public class PosterShareProvider implements PosterShareLauncher {

    /** The product page, as the code opens it for a product id. */
    static final String PRODUCT_URL = "https://h5app.shop.example/r/product?product_id=";

    public static PosterShareLauncher create() {
        return new PosterShareProvider();
    }

    /**
     * mediaId is the product's spu id; without a share module in the program nothing opens.
     */
    @Override
    public void showPosterShare(AppCompatActivity activity, int mediaId, String schema, int width, int height) {
        ShareDialogLauncher launcher = BridgeHelper.getService(ShareDialogLauncher.class);
        if (launcher != null) {
            // The id is appended as it is, so an id of 1024 gives a link ending in
            // product_id=1024. The schema passes through unchanged.
            launcher.showShareWithOption(activity, PRODUCT_URL + mediaId, schema, true);
        }
    }
}
