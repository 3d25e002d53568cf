package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

/**
 * A province, city or district; parentId is the id of the area it lies in ("0" under the
 * country).
 */
public class YMCtoCArea extends BaseObject {
    private static final long serialVersionUID = -2390272159950079278L;

    public String name;
    public String parentId;

    public String getName() {
        return name;
    }
}
