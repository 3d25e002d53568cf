/*
 * Listener wrapper queued by LocationManager.getLocationWithGps that passes success and failure
 * straight to the caller's listener, skipping a null one. It writes nothing to the manager itself.
 */
package com.bravero.ymsdk.location;

class ForwardingLocationListener implements LocationUpdateListener {
    final LocationManager manager;
    final LocationUpdateListener listener;

    ForwardingLocationListener(LocationManager manager, LocationUpdateListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void OnLocationFailedWithError(String error) {
        if (listener != null)
            listener.OnLocationFailedWithError(error);
    }

    @Override
    public void OnLocationUpdateSuccess(LocModel locModel) {
        if (listener != null)
            listener.OnLocationUpdateSuccess(locModel);
    }
}
