package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

/**
 * A credit task (e.g. daily sign-in) and the credits it gives.
 */
public class Task extends BaseObject {
    private static final long serialVersionUID = -131914603492416240L;
}
