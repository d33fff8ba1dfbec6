/*
 * Classifies the current connection. getActiveNetworkType reduces it to Wi-Fi, mobile or -1, and
 * networkTypeName turns those codes into labels. getDetailNetWorkName further splits mobile by
 * TelephonyManager network type into 2g, 3g or 4g.
 */
package com.milania.utils.app;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.milania.yitbridge.YitBridgeTrojan;

public class NetworkUtils2 {

	/**
	 * Returns -1 when the service or active network is missing, when it is not connected, or when
	 * its type is neither Wi-Fi nor mobile, such as ethernet.
	 */
	public static int getActiveNetworkType(Context context) {

		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) {
			return -1;
		}

		NetworkInfo ni = cm.getActiveNetworkInfo();
		if (ni == null) {
			return -1;
		}

		if (!ni.isConnected()) {
			return -1;
		}

		if (ni.getType() == ConnectivityManager.TYPE_WIFI) {
			return ConnectivityManager.TYPE_WIFI;
		}

		if (ni.getType() == ConnectivityManager.TYPE_MOBILE) {
			return ConnectivityManager.TYPE_MOBILE;
		}

		return -1;
	}

	public static String networkTypeName(int type) {
		switch (type) {
		// 1 and 0 are ConnectivityManager.TYPE_WIFI and TYPE_MOBILE, so the -1 from
		// getActiveNetworkType maps to none.
		case 1:
			return "wifi";

		case 0:
			return "mobile";
		}
		return "none";
	}

	public static String getDetailNetWorkName() {
		int type = getActiveNetworkType(YitBridgeTrojan.getApplicationContext());
		switch (type) {
		case 1:
			return "wifi";
		case 0:
			TelephonyManager teleManager = (TelephonyManager) YitBridgeTrojan.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
			// A missing telephony service reports none even though mobile data is connected.
			if (teleManager == null) {
				return "none";
			}
			switch (teleManager.getNetworkType()) {
			case 7: // TelephonyManager.NETWORK_TYPE_1xRTT
			case 4: // TelephonyManager.NETWORK_TYPE_CDMA
			case 2: // TelephonyManager.NETWORK_TYPE_EDGE
			case 1: // TelephonyManager.NETWORK_TYPE_GPRS
			case 11: // TelephonyManager.NETWORK_TYPE_IDEN
				return "2g";
			case 8: // TelephonyManager.NETWORK_TYPE_HSDPA
			case 10: // TelephonyManager.NETWORK_TYPE_HSPA
			case 9: // TelephonyManager.NETWORK_TYPE_HSUPA
			case 6: // TelephonyManager.NETWORK_TYPE_EVDO_A
			case 5: // TelephonyManager.NETWORK_TYPE_EVDO_0
			case 12: // TelephonyManager.NETWORK_TYPE_EVDO_B
			case 14: // TelephonyManager.NETWORK_TYPE_EHRPD
			case 3: // TelephonyManager.NETWORK_TYPE_UMTS
			case 15: // TelephonyManager.NETWORK_TYPE_HSPAP
				return "3g";
			case 13: // TelephonyManager.NETWORK_TYPE_LTE
				return "4g";
			// Types not listed, such as NETWORK_TYPE_NR or NETWORK_TYPE_UNKNOWN, fall back to the
			// plain mobile label.
			default:
				return "mobile";
			}
		}
		return "none";
	}
}
