/*
 * Pairs a numeric distance with its display text, both as public fields with no accessors.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

public class NearbyDistanceModel extends BaseObject {

    private static final long serialVersionUID = -741942577829398993L;
    public String distanceDes;
    public float distance;
}
