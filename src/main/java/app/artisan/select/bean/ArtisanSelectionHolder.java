/*
 * Pairs a selected index with the selection info response it refers to; the constructor sets both
 * and both stay public and mutable.
 */
package app.artisan.select.bean;

import com.dorsavex.m.app.client.api.resp.Api_NodeArtisan_GetArtisanSelectionInfoResp;

public class ArtisanSelectionHolder {
    public int selectedIndex;
    public Api_NodeArtisan_GetArtisanSelectionInfoResp selectionInfo;

    public ArtisanSelectionHolder(int selectedIndex, Api_NodeArtisan_GetArtisanSelectionInfoResp resp) {
        this.selectedIndex = selectedIndex;
        this.selectionInfo = resp;
    }
}
