/*
 * Lazily created singleton wrapping the AMap LocationManagerProxy for one-shot location requests.
 * getLocation and getLocationWithGps queue a wrapped listener and then request an update with GPS
 * off or on. onLocationChanged stops updates, then gives each queued listener a LocModel or an
 * error text, and removes the listeners it served. If no proxy exists, requestLocation fails every
 * queued listener at once with the localized error text. The last fix is kept in locModel, which
 * getLat, getLon and getLocationDesc read.
 */
package com.bravero.ymsdk.location;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.bravero.ymsdk.R;
import com.bravero.ymsdk.utility.YmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocationManager implements AMapLocationListener {
    public static final String TAG = LocationManager.class.getSimpleName();
    private static LocationManager instance = null;
    private LocationManagerProxy aMapLocManager = null;

    LocModel locModel;

    private String errorMessage;

    /**
     * onLocationChanged does not lock the manager, so the list's own locking guards its snapshot
     * copy and removeAll against concurrent adds.
     */
    private List<LocationUpdateListener> listeners = Collections
            .synchronizedList(new ArrayList<LocationUpdateListener>());

    private LocationManager(Context context) {
        errorMessage = context.getString(R.string.get_loc_fail);
        try {
            aMapLocManager = LocationManagerProxy.getInstance(context);
            // GPS starts disabled; each requestLocation call sets it for that request.
            aMapLocManager.setGpsEnable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private synchronized void addListener(LocationUpdateListener listener) {
        listeners.add(listener);
    }

    /**
     * If the proxy could not be built or was destroyed, queued listeners get errorMessage at once.
     * They are then removed from the list.
     */
    private synchronized void requestLocation(boolean isNeedGUpdates) {
        if (aMapLocManager != null) {
            aMapLocManager.setGpsEnable(isNeedGUpdates);
            // Updates are removed again at the start of onLocationChanged, so each request
            // produces one dispatch to the queued listeners.
            aMapLocManager.requestLocationData(
                    "lbs", -1, 10, this);
        } else {
            for (LocationUpdateListener listener : listeners) {
                listener.OnLocationFailedWithError(errorMessage);
            }
            listeners.clear();
        }
    }

    /**
     * Only the context from the first call is used; contexts passed later are ignored.
     */
    public synchronized static LocationManager getInstance(Context context) {
        if (instance == null) {
            synchronized (LocationManager.class) {
                if (instance == null) {
                    instance = new LocationManager(context);
                }
            }
        }
        return instance;
    }

    public synchronized void destroy() {
        if (aMapLocManager != null) {
            aMapLocManager.removeUpdates(this);
            aMapLocManager.destroy();
        }
        aMapLocManager = null;
        if (listeners != null) {
            listeners.clear();
        }

    }

    /**
     * Requires a stored locModel; before the first fix, locModel is null and this dereference
     * fails, unlike getLocationDesc, which returns "" in that case.
     */
    public double getLat() {
        return locModel.getLatitude();
    }

    public LocModel getLocModel() {
        return locModel;
    }

    public String getLocationDesc() {
        if (locModel == null) {
            return "";
        } else {
            return locModel.getLocation();
        }
    }

    public double getLon() {
        return locModel.getLongitude();
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Stopping first keeps the request one-shot even though the proxy was registered for
        // repeated updates.
        stopLocation();
        // Snapshot, so listeners added during dispatch stay queued for the next request instead of
        // being served or removed here.
        List<LocationUpdateListener> pending = new ArrayList<LocationUpdateListener>(listeners);
        // Success needs a non-null AMap exception object whose error code is 0; a null location or
        // a missing exception counts as failure.
        if (aMapLocation != null
                && aMapLocation.getAMapException() != null
                && aMapLocation.getAMapException().getErrorCode() == 0) {
            YmLog.d(TAG, aMapLocation.toString());
            for (LocationUpdateListener listener : pending) {
                LocModel lm = new LocModel(
                        aMapLocation.getLatitude(),
                        aMapLocation.getLongitude(),
                        aMapLocation.getProvince(),
                        aMapLocation.getCity(),
                        aMapLocation.getDistrict()
                );
                listener.OnLocationUpdateSuccess(lm);
                // Each listener gets its own LocModel instance, and locModel ends up holding the
                // copy built for the last listener.
                this.locModel = lm;
            }
        } else {
            for (LocationUpdateListener listener : pending) {
                // Fallback text used when no AMap exception is available to supply a message.
                String errorMsg = "定位失败";
                if (aMapLocation != null
                        && aMapLocation.getAMapException() != null) {
                    errorMsg = aMapLocation.getAMapException().getErrorMessage();
                    YmLog.d(TAG, "getLocation failed :" + errorMsg);
                } else {
                    YmLog.d(TAG, "getLocation failed");
                }
                listener.OnLocationFailedWithError(errorMsg);
            }
        }
        // when we update or fail, we also clear all old listeners
        listeners.removeAll(pending);
    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    public void setLocModel(LocModel locModel) {
        this.locModel = locModel;
    }

    public void getLocation(LocationUpdateListener listener) {
        // The caching wrapper writes locModel before the caller sees the fix.
        addListener(new CachingLocationListener(this, listener));
        requestLocation(false);
    }

    public void getLocationWithGps(LocationUpdateListener listener) {
        // The GPS variant uses the forwarding wrapper, so locModel is set only by
        // onLocationChanged's own assignment.
        addListener(new ForwardingLocationListener(this, listener));
        requestLocation(true);
    }

    public synchronized void stopLocation() {
        if (aMapLocManager != null) {
            aMapLocManager.removeUpdates(this);
        }
    }

}
