/*
 * Opens a map marker for a coordinate by launching an intent for the Baidu map web page, the Baidu
 * map app, or the Amap app, with the title placed straight into the URI. Coordinates are taken as
 * bd09ll, and only the Amap path converts them first through convertCoordinate. Every launch
 * catches its exceptions, so a missing app or activity gives the caller no feedback.
 */
package com.dorsavex.lib.browser.modules.x5web.c;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class MapNavigator {

    public static void openBaiduMapWeb(Context context, Coordinate coordinate, String markerTitle) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse("http://api.map.baidu.com/marker?location=" + coordinate.latitude + "," + coordinate.longitude + "&title=" + markerTitle + "&coord_type=bd09ll&output=html&src=YOUR_APP_SOURCE"));
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * This intent gets no action, only the baidumap URI.
     */
    public static void openBaiduMapApp(Context context, Coordinate coordinate, String markerTitle) {
        try {
            Intent intent = new Intent();
            intent.setData(Uri.parse("baidumap://map/marker?location=" + coordinate.latitude + "," + coordinate.longitude + "&title=" + markerTitle + "&coord_type=bd09ll&src=YOUR_APP_SOURCE"));
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    public static void openAmap(Context context, Coordinate coordinate, String markerTitle) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.DEFAULT");
            // Amap receives the converted values, index 0 as lat and index 1 as lon.
            double[] gaoDeData = convertCoordinate(coordinate.latitude, coordinate.longitude);
            intent.setData(Uri.parse("androidamap://viewMap?sourceApplication=YOUR_APP_SOURCE&lat=" + gaoDeData[0] + "&lon=" + gaoDeData[1] + "&poiname=" + markerTitle + "&dev=0"));
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    // converts a BD-09 coordinate to GCJ-02
    public static double[] convertCoordinate(double bdLat, double bdLon) {
        // The input is shifted by fixed offsets, its polar radius and angle are adjusted slightly
        // by sine and cosine terms of the shifted values, and the result is converted back to
        // rectangular form.
        double X_PI = 52.35987755982988d;
        double x = bdLon - 0.0065d;
        double y = bdLat - 0.006d;
        double z = Math.sqrt((x * x) + (y * y)) - (2.0E-5d * Math.sin(X_PI * y));
        double theta = Math.atan2(y, x) - (3.0E-6d * Math.cos(X_PI * x));
        // sin(theta)*z is returned as latitude and cos(theta)*z as longitude, because y came from
        // latitude and x from longitude, so the array is {lat, lon}.
        return new double[]{Math.sin(theta) * z, Math.cos(theta) * z};
    }

    /**
     * The fields are package-private, and the launch methods above read them directly.
     */
    public static final class Coordinate {
        double latitude;
        double longitude;

        public Coordinate(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }
}
