/*
 * Abstract fragment base that fixes the setup order for subclasses and forwards lifecycle and
 * visibility events to FragmentTrackHelper. onCreate stores the host activity and hands the
 * arguments bundle to initData. onCreateView inflates the layout id from getContentView.
 * onViewCreated then calls initView and setListeners before the tracking call. Subclasses
 * therefore receive their arguments before any view exists.
 */
package com.dorsavex.module.picker.api;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class BaseFragment extends Fragment {

    /**
     * Captured once in onCreate and used by showToast as the toast context.
     */
    protected FragmentActivity hostActivity;

    protected abstract void initView(@NonNull View rootView);

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void setListeners();

    protected abstract int getContentView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = getActivity();
        // Passes the arguments bundle, which is null when none were set; the saved state is not
        // passed on.
        initData(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here, because the fragment manager adds the returned view to the container
        // itself.
        View contentView = inflater.inflate(getContentView(), container, false);

        return contentView;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        initView(view);
        setListeners();
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    public void showToast(String text) {
        // On the main thread the toast shows directly; from other threads it is posted to the
        // host's UI thread, and it is dropped if the host is null, finishing or destroyed.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Toast.makeText(hostActivity, text, Toast.LENGTH_SHORT).show();
        } else {
            if (hostActivity != null
                    && !hostActivity.isDestroyed() && !hostActivity.isFinishing()) {
                hostActivity.runOnUiThread(() -> Toast.makeText(hostActivity, text, Toast.LENGTH_SHORT).show());
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // Each tracking call runs after the framework's own callback.
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
