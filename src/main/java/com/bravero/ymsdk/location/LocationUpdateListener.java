package com.bravero.ymsdk.location;

/**
 * Receives the outcome of one LocationManager request.
 */
public interface LocationUpdateListener {
    void OnLocationUpdateSuccess(LocModel locModel);

    void OnLocationFailedWithError(String error);
}
