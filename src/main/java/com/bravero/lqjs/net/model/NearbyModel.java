/*
 * Carries a nearby-sellers result: a list of NearbyPerson entries with the search distance, its
 * display text, a seller count and a map zoom level. Most fields are public and also have
 * accessors, but nearbyPersons has no getter or setter, and zoom is private.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

import java.util.ArrayList;

public class NearbyModel extends BaseObject {

    private static final long serialVersionUID = -358773975839460322L;
    public ArrayList<NearbyPerson> nearbyPersons;
    public float distance;
    public String distanceDes;
    /**
     * sellerCount is stored separately from nearbyPersons and is never checked against the list
     * size.
     */
    public int sellerCount;
    // 默认值为14.0(缩放级别为14）。
    private float zoom = 14.0f;

    public float getDistance() {
        return distance;
    }

    public String getDistanceDes() {
        return distanceDes;
    }

    public int getSellerCount() {
        return sellerCount;
    }

    public float getZoom() {
        return zoom;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setDistanceDes(String distanceDes) {
        this.distanceDes = distanceDes;
    }

    public void setSellerCount(int sellerCount) {
        this.sellerCount = sellerCount;
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }
}
