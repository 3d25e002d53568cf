/*
 * Plain holder that bundles three area slots, an area type and the owning adapter. The constructor
 * overwrites the default type of 3, so every instance carries the caller's value.
 */
package com.bravero.lqjs.ui.adapter;

import com.bravero.lqjs.net.model.YMCtoCArea;

class NearbyAreaGroup {
    final NearbyAreaAdapter adapter;
    public YMCtoCArea firstArea;
    public YMCtoCArea secondArea;
    public YMCtoCArea thirdArea;
    public int areaType = 3;

    public NearbyAreaGroup(NearbyAreaAdapter adapter, int areaType, YMCtoCArea firstArea, YMCtoCArea secondArea, YMCtoCArea thirdArea) {
        this.adapter = adapter;
        this.areaType = areaType;
        this.firstArea = firstArea;
        this.secondArea = secondArea;
        this.thirdArea = thirdArea;
    }
}
