/*
 * Hosts the media picker: it reads options from the launching intent, optionally shows album,
 * photo and video tabs, and swaps a single fragment in the page container according to the
 * permission outcome. Startup and each tab selection request a permission set under code 1
 * (storage, album), 2 (camera, photo) or 3 (camera and audio, video). The base class answers
 * through onPermissionsGranted, which shows the matching fragment, or through onPermissionsDenied,
 * which shows an error page with a hint. Each page fragment is created once and reused on later
 * switches. Child fragments can lock or hide the tabs through setTabEnable and setTabVisible.
 */
package com.dorsavex.module.picker.app.picker;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.dorsavex.module.picker.R;
import com.dorsavex.module.picker.api.BaseActivity;
import com.dorsavex.module.picker.app.picker.album.AlbumFragment;
import com.dorsavex.module.picker.app.picker.camera.CameraFragment;
import com.dorsavex.module.picker.bean.MediaFile;
import com.milania.utils.Logger;

import java.util.ArrayList;

public class Media2Activity extends BaseActivity {
    private boolean albumOnly;
    /**
     * Defaults to 9 when the intent lacks the extra.
     */
    private int imageLimit;
    private boolean imageOnly;
    private String filter;
    private String mediaType;
    /**
     * Null when the launcher supplied no list.
     */
    private ArrayList<MediaFile> mediaFiles;//已经选过的文件

    /**
     * Permission set for request code 1; it is also requested on every start.
     */
    public static final String[] readStoragePermissions = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };
    /**
     * Permission set for request code 2, used by the photo tab.
     */
    public static final String[] cameraPermissions = {
            "android.permission.CAMERA",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };
    /**
     * Permission set for request code 3, used by the video tab.
     */
    public static final String[] cameraAudioPermissions = {
            "android.permission.CAMERA",
            "android.permission.RECORD_AUDIO",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    private FrameLayout tabContainer;
    private TabLayout tabLayout;
    /**
     * Overlay over the tabs; while it is visible it takes their taps and shows a toast instead.
     */
    private View tabDisableView;
    private AlbumFragment albumFragment;
    private CameraFragment photoFragment;
    /**
     * Photo and video pages are separate CameraFragment instances that differ only in their
     * isVideo argument.
     */
    private CameraFragment videoFragment;
    /**
     * Built on the first denial with that request code's hint, then reused.
     */
    private ErrorFragment errorFragment;

    private void initViews() {
        setContentView(R.layout.activity_picker_media2);

        tabContainer = findViewById(R.id.fl_media_tab);
        tabLayout = findViewById(R.id.tl_media_tab);
        tabDisableView = findViewById(R.id.v_media_tab_disable);
    }

    private void readIntentExtras() {
        albumOnly = getIntent().getBooleanExtra("albumOnly", false);
        imageLimit = getIntent().getIntExtra("imageLimit", 9);
        imageOnly = getIntent().getBooleanExtra("imageOnly", false);
        filter = getIntent().getStringExtra("filter");
        mediaType = getIntent().getStringExtra("mediaType");

        mediaFiles = getIntent().getParcelableArrayListExtra("mediaFiles");

        Logger.logError("Media2Activity", "filter:" + filter + ",mediaType:" + mediaType);
    }

    private void initTabs() {
        // 点击禁用状态的TAB，提示用户“请暂停视频录制后再切换选项”
        tabDisableView.setOnClickListener(v -> {
            showToast("请暂停视频录制后再切换选项");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Tabs are hidden only for album-only launches whose mediaType is not "ALL". For example,
        // albumOnly with "IMAGE" or a null mediaType hides them, while albumOnly with "all" shows
        // all three tabs, because the comparison ignores case.
        if (albumOnly && !"ALL".equalsIgnoreCase(mediaType)) {
            tabContainer.setVisibility(View.GONE);
        } else {
            tabContainer.setVisibility(View.VISIBLE);
            tabLayout.addTab(tabLayout.newTab().setText("相册"));
            tabLayout.addTab(tabLayout.newTab().setText("拍照"));
            tabLayout.addTab(tabLayout.newTab().setText("拍视频"));

            // Selecting a tab only requests its permissions; the page changes once the result
            // reaches the hooks. The first two labels map to codes 1 and 2, and anything else maps
            // to 3.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                @SensorsDataInstrumented
                public void onTabSelected(TabLayout.Tab tab) {
                    // Handle tab selection
                    if (tab.getText() == "相册") {
                        checkAndRequestPermissions(readStoragePermissions, 1);
                    } else if (tab.getText() == "拍照") {
                        checkAndRequestPermissions(cameraPermissions, 2);
                    } else {
                        checkAndRequestPermissions(cameraAudioPermissions, 3);
                    }
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        }

        // The album page is requested on start whether or not the tabs are shown.
        checkAndRequestPermissions(readStoragePermissions, 1);
    }

    private void showErrorFragment(int requestCode) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The hint is chosen only when the fragment is first created.
        if (errorFragment == null) {
            Bundle bundle = new Bundle();
            if (1 == requestCode) {           //选择照片
                bundle.putString("hint", "请在系统设置中授予应用读写文件权限！");
            } else if (2 == requestCode) {     //使用相机
                bundle.putString("hint", "请在系统设置中授予应用读写文件，使用相机权限！");
            } else if (3 == requestCode) {     //使用相机
                bundle.putString("hint", "请在系统设置中授予应用读写文件，使用相机，录音权限！");
            } else{
                bundle.putString("hint", "请在系统设置中授予应用读写文件，使用相机，录音权限！");
            }
            errorFragment = new ErrorFragment();
            errorFragment.setArguments(bundle);
        }
        // replace removes whichever fragment currently fills the page container.
        fragmentTransaction.replace(R.id.fl_media_page, errorFragment).commit();
    }

    private void showAlbumFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (albumFragment == null) {
            // With mediaType "ALL", the album page gets no arguments at all, so the intent's
            // limit, filter and already-selected files are not passed on.
            if ("ALL".equalsIgnoreCase(mediaType)) {
                // ALL情况下不传递任何参数
                albumFragment = new AlbumFragment();
            } else {
                // 非ALL情况下传递参数
                Bundle bundle = new Bundle();
                bundle.putInt("imageLimit", imageLimit);
                bundle.putBoolean("imageOnly", imageOnly);
                bundle.putString("filter", filter);
                bundle.putString("mediaType", mediaType);
                // This list may be null if the intent carried none.
                bundle.putParcelableArrayList("mediaFiles", mediaFiles);

                albumFragment = new AlbumFragment();
                albumFragment.setArguments(bundle);
            }
        }
        fragmentTransaction.replace(R.id.fl_media_page, albumFragment).commit();
    }

    private void showPhotoFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (photoFragment == null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isVideo", false);
            photoFragment = new CameraFragment();
            photoFragment.setArguments(bundle);
        }
        fragmentTransaction.replace(R.id.fl_media_page, photoFragment).commit();
    }

    private void showVideoFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (videoFragment == null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isVideo", true);
            videoFragment = new CameraFragment();
            videoFragment.setArguments(bundle);
        }
        fragmentTransaction.replace(R.id.fl_media_page, videoFragment).commit();
    }

    @Override
    protected void onPermissionsDenied(int requestCode) {
       showErrorFragment(requestCode);
    }

    @Override
    protected void onPermissionsGranted(int requestCode) {
        if (1 == requestCode) {
            showAlbumFragment();
        } else if (2 == requestCode) {
            showPhotoFragment();
        } else if (3 == requestCode) {
            showVideoFragment();
        } else  {

            // Any request code other than 1, 2 or 3 leads to the error page.
            showErrorFragment(requestCode);
        }
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        // The fragment currently in the page container gets the first chance to handle back.
        Fragment currentFragment = fm.findFragmentById(R.id.fl_media_page);

        // 检查相册片位当前Fragment是否成功处理了返回事件
        if (currentFragment instanceof AlbumFragment && ((AlbumFragment) currentFragment).onBackPressed()) {
            // 成功处理则不继续传递
            return;
        }

        // 未处理则执行默认行为
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: initTabs reads albumOnly and mediaType set here, and it uses the views
        // that initViews looks up.
        readIntentExtras();
        initViews();
        initTabs();
    }

    /**
     * 控制Tab导航栏的启用状态
     * @param enable true则启动，false则禁用
     */
    public void setTabEnable(boolean enable) {
        // Has no effect when the tab bar is hidden or the views are not yet set, so a hidden bar
        // is never locked.
        if (tabContainer == null || tabContainer.getVisibility() != View.VISIBLE) {
            return;
        }

        if (enable) {
            // An INVISIBLE overlay no longer takes taps, so the tabs beneath it respond again.
            tabDisableView.setVisibility(View.INVISIBLE);
        } else {
            tabDisableView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 控制Tab导航栏的显示隐藏
     * @param show true则显示，false则隐藏
     */
    public void setTabVisible(boolean show) {
        if (tabContainer == null) {
            return;
        }
        // Unlike setTabEnable, this can show the container even when initTabs had hidden it.
        tabContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
