package com.dorsavex.modules.share.fragment;

import android.os.Bundle;

/**
 * The share panel opened straight on the report reasons, with the page's image above them.
 */
public class ReportFragment extends ShareFragment {

    public static ReportFragment newInstance(String shareContent, String imageUrl) {
        ReportFragment fragment = new ReportFragment();
        Bundle args = new Bundle();
        args.putString(KEY_CONTENT, shareContent);
        args.putString(KEY_IMAGE, imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void showPanel() {
        if (shareInfo.reportInfo == null) {
            super.showPanel();
        } else {
            showReport();
        }
    }
}
