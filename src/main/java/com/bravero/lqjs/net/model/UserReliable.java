package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

/**
 * How many ratings of one kind (good, normal or bad) a user got.
 */
public class UserReliable extends BaseObject {
    private static final long serialVersionUID = -626910198894478078L;

    public int count;

    public int getCount() {
        return count;
    }
}
