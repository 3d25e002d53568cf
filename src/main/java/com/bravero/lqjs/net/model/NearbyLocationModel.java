/*
 * Holds a map position as latitude and longitude plus a zoom level. The fields are public and have
 * getters, and latitude and longitude also have setters.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

/**
 * A map position (and zoom level) that the nearby and filter requests send.
 */
public class NearbyLocationModel extends BaseObject {
    private static final long serialVersionUID = -4177040240304261550L;

    public double latitude;
    public double longitude;
    /**
     * There is no setter for zoom, so it keeps its default of 0 unless the field is written
     * directly.
     */
    public float zoom;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getZoom() {
        return zoom;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
