/*
 * Contract for share UI built around a share URL: three entry points show the share dialog with
 * different options, and two query methods deliver, through callbacks, whether sharing is allowed
 * and the page's share configuration.
 */
package com.milania.common.callback;

import androidx.appcompat.app.AppCompatActivity;

import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.dorsavex.m.app.client.api.resp.Api_SHARE_PageConfig;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.FacadeCallback;

public interface ShareDialogLauncher {

    // 分享
    void showShare(AppCompatActivity activity, String shareUrl, String shareDesc);

    void showShareWithOption(AppCompatActivity activity, String shareUrl, String shareDesc, boolean needGallery);

    void showShareToggle(AppCompatActivity activity, String shareUrl, boolean needGallery);

    void queryShareAllowed(String shareUrl, long itemId, String shareDesc, EmptyCallback<Api_BoolResp> callback);

    void fetchSharePageConfig(String shareUrl, FacadeCallback<Api_SHARE_PageConfig> callback);
}
