/*
 * Holds a public list of YMCtoCArea entries. It has a setter but no getter, so readers use the
 * field directly.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

import java.util.ArrayList;

/**
 * 区域列表
 */
public class Areas  extends BaseObject {

    private static final long serialVersionUID = 7935720986879400710L;

    public  ArrayList<YMCtoCArea> areas;
    public void setAreas(ArrayList<YMCtoCArea> areas) {
        this.areas = areas;
    }

}
