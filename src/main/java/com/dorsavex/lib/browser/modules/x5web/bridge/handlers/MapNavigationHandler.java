/*
 * Opens navigation to a place sent by the page as JSON with lat, lng, name and webOpen. With
 * webOpen "1" it goes straight to the web map through MapNavigator. Otherwise it shows a menu
 * dialog of two map apps, where the labels in actions and the handlers in listeners are matched by
 * index. The callback is never answered on any path.
 */
package com.dorsavex.lib.browser.modules.x5web.bridge.handlers;

import android.view.View;
import android.widget.AdapterView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.dorsavex.lib.browser.modules.x5web.bridge.AbstractJsHandler;
import com.dorsavex.lib.browser.modules.x5web.c.MapNavigator;
import com.dorsavex.lib.browser.modules.x5web.c.WebUtil;
import com.dorsavex.mobile.app.client.util.EnvConfig;
import com.milania.common.base.BaseActivity;
import com.milania.common.callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MapNavigationHandler extends AbstractJsHandler {
    @Override
    public void handle(final BaseActivity activity, String actionName, Object params, ResultCallback callback) throws Exception {

        // not offered on platform "52"
        if ("52".equals(EnvConfig.platformId)) {
            return;
        }

        JSONObject jsonObject = WebUtil.parseJsonObject(params);

        if (jsonObject == null) { return; }

        // optDouble yields NaN when a coordinate is missing or not numeric, and that NaN goes into
        // the Coordinate unchanged.
        final double latitude = jsonObject.optDouble("lat");
        final double longitude = jsonObject.optDouble("lng");
        final String name = jsonObject.optString("name");
        boolean baiduMapWeb = "1".equals(jsonObject.optString("webOpen"));
        final MapNavigator.Coordinate coordinate = new MapNavigator.Coordinate(latitude, longitude);

        if (baiduMapWeb) {
            MapNavigator.openBaiduMapWeb(activity, coordinate, name);

        } else {
            // actions and listeners are parallel lists: entry i of one belongs to entry i of the
            // other. Adding another app means adding to both lists in the same order.
            final List<String> actions = new ArrayList<>();
            final List<View.OnClickListener> listeners = new ArrayList<>();

            actions.add("百度地图");
            listeners.add(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    MapNavigator.openBaiduMapApp(activity, coordinate, name);
                    // Each listener opens its app first and then reports the click to the
                    // autotrack helper.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            actions.add("高德地图");
            listeners.add(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    MapNavigator.openAmap(activity, coordinate, name);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // The dialog reports the tapped row's position, which indexes listeners. Because the
            // chosen listener also reports a view click, one tap is tracked both as a list-item
            // click and as a view click.
            activity.showMenuDialog(actions, new AdapterView.OnItemClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    listeners.get(position).onClick(view);
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                }
            });
        }
    }
}
