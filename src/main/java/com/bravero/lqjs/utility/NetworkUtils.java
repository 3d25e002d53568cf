/*
 * Each query fetches the active network afresh through the application instance, so an answer
 * holds only for the moment of the call; a null NetworkInfo reads as offline.
 */
package com.bravero.lqjs.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.bravero.lqjs.YmApp;

/**
 * The state of the active network, read from the ConnectivityManager.
 */
public class NetworkUtils {

    /**
     * Null when the connectivity service is unavailable or when no network is active.
     */
    private static NetworkInfo activeNetwork() {
        ConnectivityManager cm = (ConnectivityManager) YmApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isConnected() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    /**
     * True only for a connected Wi-Fi network, so a Wi-Fi network that is still connecting, or any
     * mobile network, gives false.
     */
    public static boolean isWIfi() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * The mobile network's generation ("2G", "3G", "4G", else the subtype's name); null on Wi-Fi
     * or other non-mobile networks and when offline.
     */
    public static String getNetWorkType() {
        NetworkInfo info = activeNetwork();
        // Wi-Fi and other non-mobile types, and a mobile network not yet connected, return null
        // before the subtype is looked at.
        if (info == null || !info.isConnected() || info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return null;
        }
        // Subtypes are grouped by radio technology, so HSPA gives "3G" and LTE gives "4G"; any
        // code not listed falls to default and returns the platform's own subtype name.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            default:
                return info.getSubtypeName();
        }
    }
}
