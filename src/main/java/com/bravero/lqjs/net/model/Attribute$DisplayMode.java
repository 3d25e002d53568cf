package com.bravero.lqjs.net.model;

/**
 * 属性展示模式
 */
public enum Attribute$DisplayMode {
    /**
     * COLOR and STRING are the only modes. Code that switches on Attribute.mode must handle any
     * constant added here.
     */
    COLOR,
    STRING
}
