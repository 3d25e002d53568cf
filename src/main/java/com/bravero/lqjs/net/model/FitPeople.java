package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

/**
 * A group of people a category suits (e.g. men, women, children).
 */
public class FitPeople extends BaseObject {
    private static final long serialVersionUID = 181731577451066350L;

    public String name;
}
