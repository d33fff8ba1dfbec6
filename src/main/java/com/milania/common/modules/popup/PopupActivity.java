/*
 * Shows a one-off dialog, described by the JSON in popupJson, on a transparent screen, and closes
 * itself when done. onCreate parses the JSON with Gson into a PopupVM and builds a
 * CustomAlertDialog2 with a title, subtitle, message and up to two buttons. Each button click runs
 * the button's action and then finishes the activity. Missing or malformed JSON finishes the
 * activity without showing anything.
 */
package com.milania.common.modules.popup;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.milania.common.R;
import com.milania.common.base.TransparentActivity;
import com.milania.common.utils.UrlUtil;
import com.milania.common.widgets.CustomAlertDialog2;
import com.milania.navigator.Navigator;
import com.milania.utils.Logger;

public class PopupActivity extends TransparentActivity {
    /**
     * Must hold the popup JSON before onCreate runs, because it is read only there.
     */
    public String popupJson;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transparent_popup);
        final PopupVM popupVM = parsePopupVM();
        if (popupVM == null) {
            finish();
            return;
        }

        CustomAlertDialog2.Builder builder = new CustomAlertDialog2.Builder(this);
        // Touches outside the dialog do not dismiss it, so the screen closes only through a
        // button.
        builder.setTitle(popupVM.getTitle())
                .setSubTitle(popupVM.getSubtitle())
                .setMessage(popupVM.getMessage())
                .setCanceledOnTouchOutside(false);

        PopupButtonVM leftButton = popupVM.getLeftButton();
        if (leftButton != null) {
            // The click first performs the button's action and finishes the activity, then reports
            // the click to Sensors analytics.
            builder.setLeftButton(leftButton.getText(), view -> {
                handlePopupButton(view, popupVM.getLeftButton());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }

        PopupButtonVM rightButton = popupVM.getRightButton();
        if (rightButton != null) {
            builder.setRightButton(rightButton.getText(), view -> {
                handlePopupButton(view, popupVM.getRightButton());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
        // A value of 0 keeps the builder's default gravity; only a non-zero value overrides it.
        if (popupVM.getMessageGravity() != 0) {
            builder.setMessageGravity(popupVM.getMessageGravity());
        }

        builder.create().show();
    }

    private void handlePopupButton(View view, PopupButtonVM button) {
        // Type 1 opens the URL through the in-app Navigator, type 2 hands it to an external
        // browser, and any other type only closes the screen.
        switch (button.getType()) {
            case 1:
                Navigator.newRequest(button.getUrl(), new String[]{}).navigate(PopupActivity.this);
                break;
            case 2:
                UrlUtil.openExternalBrowser(button.getUrl());
                break;
            default:
                break;
        }

        // Runs for every button, so any button click ends the activity.
        finish();
    }

    private PopupVM parsePopupVM() {
        if (TextUtils.isEmpty(popupJson)) {
            return null;
        }

        PopupVM popupVM = null;
        Gson gson = new Gson();
        try {
            // A parse failure is logged and leaves popupVM null, which makes onCreate finish.
            popupVM = gson.fromJson(popupJson, PopupVM.class);
        } catch (Exception ex) {
            Logger.info("PopupActivity", "json format error:" + ex.getMessage());
        }
        return popupVM;
    }
}
