/*
 * Response carrying a list of YMCtoCArea entries next to BaseResponse's status fields; the public
 * list is null until set.
 */
package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.YMCtoCArea;

import java.util.ArrayList;

public class AreaResult extends BaseResponse {
    private static final long serialVersionUID = 7262246515884192298L;
    public ArrayList<YMCtoCArea> areaList;

    public ArrayList<YMCtoCArea> getAreaList() {
        return areaList;
    }

    public void setAreaList(ArrayList<YMCtoCArea> areaList) {
        this.areaList = areaList;
    }
}
