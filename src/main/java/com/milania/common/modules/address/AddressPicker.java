/*
 * Lets the user choose a delivery region, either from a bottom dialog listing saved addresses or
 * from a web province picker opened for a result. showAddressDialog inflates the list layout and
 * builds a CommonDialog with two buttons: close, and choose another area. It then binds an
 * AddressListAdapter whose selection first calls the caller's listener and then dismisses the
 * dialog. openProvincePicker passes the current region JSON to the web page under "ssqjson" and
 * waits for the answer under the given request code. The three deprecated city-info methods do
 * nothing: the getter returns null and both setters have empty bodies.
 */
package com.milania.common.modules.address;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorsavex.m.app.client.api.resp.Api_USER_RecAddressInfo;
import com.milania.common.R;
import com.milania.common.widgets.MaxHeightRecyclerView;
import com.milania.common.widgets.dialog.CommonDialog;
import com.milania.common.widgets.dialog.CommonDialogBuilder;
import com.milania.common.widgets.dialog.DialogViewHolder;
import com.milania.common.widgets.dialog.OnDialogClickListener;
import com.milania.navigator.Navigator;
import com.milania.navigator.Postcard;
import com.milania.utils.DisplayUtils;
import com.milania.utils.StringUtils;

import java.util.List;

import org.json.JSONObject;

public class AddressPicker {

    public static void showAddressDialog(final Context context, final List<AddressItem> items, final int requestCode, final AddressSelectListener listener) {
        // With no context or no saved addresses there is nothing to list, so the dialog is skipped
        // and the province picker opens with an empty region object.
        if (context == null || StringUtils.isEmpty(items)) {
            openProvincePicker(context, new JSONObject(), requestCode);
            return;
        }

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_sel_address, null, false);

        CommonDialogBuilder builder = CommonDialog.newDialog(context);
        builder.setContentHolder(new DialogViewHolder(contentView));
        builder.setBackgroundColorResId(R.color.transparent);
        // Only two views are handled here: close just dismisses, while the extra-area button opens
        // the province picker and then dismisses.
        builder.setOnClickListener(new OnDialogClickListener() {
            @Override
            public void onClick(final CommonDialog popupDialog, View view) {
                int id = view.getId();
                if (id == R.id.iv_close) {
                    popupDialog.dismiss();
                } else if (id == R.id.tv_selExtraArea) {
                    openProvincePicker(context, new JSONObject(), requestCode);
                    popupDialog.dismiss();
                }
            }
        });
        builder.setGravity(Gravity.BOTTOM);
        // The dialog is built before the adapter so the selection callback below can capture it
        // and dismiss it.
        final CommonDialog dialog = builder.create();
        MaxHeightRecyclerView recyclerView = (MaxHeightRecyclerView) contentView.findViewById(R.id.recyclerView);
        // Caps the list at a third of the display height, e.g. a height of 1920 gives 640, and the
        // list scrolls beyond that.
        recyclerView.setMaxHeight(DisplayUtils.getDisplayHeight() / 3);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The caller's listener is invoked without a null check before the dismiss, so a listener
        // must be supplied whenever items exist.
        AddressListAdapter adapter = new AddressListAdapter(context, items, new AddressSelectListener() {
            @Override
            public void onAddressSelected(AddressItem item) {
                listener.onAddressSelected(item);
                dialog.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        dialog.show();
    }

    public static void openProvincePicker(Context context, JSONObject info, int requestCode) {
        Postcard postcard = Navigator.newRequest("https://h5app.example/apponly_addressprovince.html");
        // A null info sends an empty string, while the callers above pass an empty JSONObject,
        // which serializes as "{}".
        String ssqjson = info == null ? "" : info.toString();
        postcard.withString("ssqjson", ssqjson);
        // The same hold animation is used for both enter and exit.
        postcard.withAnim(R.anim.hold, R.anim.hold);
        // The chosen region comes back to the context tagged with requestCode, so the caller must
        // match on that code.
        postcard.navigateForResult(context, requestCode);
    }

    @Deprecated
    public static CityInfo getLocalCityInfo() {
        return null;
    }

    @Deprecated
    public static void setLocalCityInfo(final Api_USER_RecAddressInfo addressInfo) {

    }

    @Deprecated
    public static void setLocalCityInfo(final CityInfo cityInfo) {
    }
}
