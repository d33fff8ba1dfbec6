/*
 * A launcher fragment with no view. onCreate starts ShareCodeActivity with this fragment's
 * arguments as extras, then removes the fragment from its parent fragment manager. The close flag
 * travels as the string form of the boolean, "true" or "false".
 */
package com.dorsavex.modules.share.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorsavex.modules.share.activity.ShareCodeActivity;

/**
 * Opens the share-code page for the activity it is added to, then removes itself.
 */
public class ShareCodeFragment extends Fragment {

    public static ShareCodeFragment newInstance(String shareCodeContent, String appContent, boolean closeAfterLaunch) {
        ShareCodeFragment fragment = new ShareCodeFragment();
        Bundle args = new Bundle();
        args.putString("mJsonShareCodeInfo", shareCodeContent);
        args.putString("mCloseSharePageAfterLaunch", Boolean.toString(closeAfterLaunch));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(requireContext(), ShareCodeActivity.class).putExtras(requireArguments()));
        // commitAllowingStateLoss lets the removal go through even once the host's state is saved.
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
