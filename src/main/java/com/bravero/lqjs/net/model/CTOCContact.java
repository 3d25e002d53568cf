package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

import java.util.ArrayList;

/**
 * A phone-book contact with all its numbers, read from the device to invite friends.
 */
public class CTOCContact extends BaseObject {
    private static final long serialVersionUID = 1052371349348030631L;

    public String name;
    public ArrayList<String> phoneNumbers = new ArrayList<String>();
}
