/*
 * Stand-in for the AMap SDK's LocationManagerProxy: there is no AMap location service here.
 * Each requestLocationData hands the listener one result on the main thread: a fix when the system
 * properties amap.latitude and amap.longitude give a position (with amap.province, amap.city and
 * amap.district as its place names), otherwise a failure with error code 1. removeUpdates and
 * destroy drop results not yet handed over.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.services.core.AMapException;

public class LocationManagerProxy {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean gpsEnable;

    private LocationManagerProxy() {
    }

    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy();
    }

    public void setGpsEnable(boolean gpsEnable) {
        this.gpsEnable = gpsEnable;
    }

    public void requestLocationData(final String provider, long minTime, float minDistance,
                                    final AMapLocationListener listener) {
        // The listener is the token, so removeUpdates(listener) can take the result back.
        handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                listener.onLocationChanged(locate(gpsEnable ? "gps" : provider));
            }
        }, listener, SystemClock.uptimeMillis());
    }

    static AMapLocation locate(String provider) {
        try {
            double latitude = Double.parseDouble(System.getProperty("amap.latitude"));
            double longitude = Double.parseDouble(System.getProperty("amap.longitude"));
            AMapLocation location = new AMapLocation(provider, new AMapException("success", 0));
            location.setLatitude(latitude);
            location.setLongitude(longitude);
            location.setTime(System.currentTimeMillis());
            location.province = System.getProperty("amap.province", "");
            location.city = System.getProperty("amap.city", "");
            location.district = System.getProperty("amap.district", "");
            return location;
        } catch (NullPointerException | NumberFormatException e) {
            return new AMapLocation(provider, new AMapException("定位失败，无法获取当前位置", 1));
        }
    }

    public void removeUpdates(AMapLocationListener listener) {
        handler.removeCallbacksAndMessages(listener);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
