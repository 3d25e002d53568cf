/*
 * Listener wrapper queued by LocationManager.getLocation. On success it stores the fix in the
 * manager's locModel before forwarding it to the caller's listener; on failure it only forwards. A
 * null caller listener is skipped.
 */
package com.bravero.ymsdk.location;

class CachingLocationListener implements LocationUpdateListener {
    final LocationManager manager;
    final LocationUpdateListener listener;

    CachingLocationListener(LocationManager manager, LocationUpdateListener listener) {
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
        manager.locModel = locModel;
        if (listener != null)
            listener.OnLocationUpdateSuccess(locModel);
    }
}
