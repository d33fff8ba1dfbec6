/*
 * Implements ShareDialogLauncher by adding share fragments to an activity or by forwarding to
 * ShareFacade network calls. Each show method starts its own transaction and adds a fresh fragment
 * under a fixed tag, without checking whether one is already there. The two remaining methods pass
 * their arguments and callback straight to ShareFacade.
 */
package com.dorsavex.modules.share;

import androidx.appcompat.app.AppCompatActivity;

import com.dorsavex.m.app.client.api.resp.Api_BoolResp;
import com.dorsavex.m.app.client.api.resp.Api_SHARE_PageConfig;
import com.dorsavex.m.app.client.facade.EmptyCallback;
import com.dorsavex.m.app.client.facade.FacadeCallback;
import com.dorsavex.modules.share.api.ShareFacade;
import com.dorsavex.modules.share.fragment.ReportFragment;
import com.dorsavex.modules.share.fragment.ShareCodeFragment;
import com.dorsavex.modules.share.fragment.ShareFragment;
import com.milania.common.callback.ShareDialogLauncher;

public class ShareServiceImpl implements ShareDialogLauncher {

    /**
     * Returns a new instance on every call; the class holds no state.
     */
    public static ShareDialogLauncher create() {
        return new ShareServiceImpl();
    }

    @Override
    public void showShareToggle(AppCompatActivity activity, String shareContent, boolean needCheckContent) {
        // commitAllowingStateLoss lets the commit go through even after the activity has saved its
        // state. The cost is that the fragment is lost if that saved state is later restored.
        activity.getSupportFragmentManager().beginTransaction()
                .add(ShareFragment.newInstance(shareContent, needCheckContent), "share_fragment")
                .commitAllowingStateLoss();
    }

    @Override
    public void showShareWithOption(AppCompatActivity activity, String shareCodeContent, String appContent, boolean needCheck) {
        activity.getSupportFragmentManager().beginTransaction()
                .add(ShareCodeFragment.newInstance(shareCodeContent, appContent, needCheck), "share_code_fragment")
                .commitAllowingStateLoss();
    }

    @Override
    public void showShare(AppCompatActivity activity, String shareCodeContent, String imageUrl) {
        activity.getSupportFragmentManager().beginTransaction()
                .add(ReportFragment.newInstance(shareCodeContent, imageUrl), "share_report_fragment")
                .commitAllowingStateLoss();
    }

    @Override
    public void fetchSharePageConfig(String url, FacadeCallback<Api_SHARE_PageConfig> callback) {
        ShareFacade.getPageConfig(url, callback);
    }

    @Override
    public void queryShareAllowed(String entity, long objectId, String infringementInfo, EmptyCallback<Api_BoolResp> callback) {
        ShareFacade.reportEntityAsync(entity, objectId, infringementInfo, callback);
    }
}
