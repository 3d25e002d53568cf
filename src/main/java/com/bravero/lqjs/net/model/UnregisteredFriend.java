package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

/**
 * A phone contact who has not registered yet.
 */
public class UnregisteredFriend extends BaseObject {
    private static final long serialVersionUID = 2503931413991412242L;
}
