/*
 * Pairs an attribute name with an AttributeValue and a DisplayMode that says whether the value is
 * shown as a color or as a string. The public fields are mirrored by plain accessors with no
 * checks.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

public class Attribute extends BaseObject {

    private static final long serialVersionUID = 1L;

    /** 属性名称 */
    public String name;

    /** 属性值 */
    public AttributeValue value;

    /** 属性展示模式：目前只有颜色和String */
    public DisplayMode mode;


    /** 属性名称 */
    public String getName() {
        return name;
    }

    /** 属性名称 */
    public void setName(String name) {
        this.name = name;
    }

    /** 属性值 */
    public AttributeValue getValue() {
        return value;
    }

    /** 属性值 */
    public void setValue(AttributeValue value) {
        this.value = value;
    }

    /** 展示模式：目前只有颜色和String */
    public DisplayMode getMode() {
        return mode;
    }

    /** 展示模式：目前只有颜色和String */
    public void setMode(DisplayMode mode) {
        this.mode = mode;
    }

    /**
     * 属性展示模式
     */
    public static enum DisplayMode {
        /**
         * DisplayMode has exactly two constants, COLOR and STRING. The mode field stays null until
         * set, so readers can also meet that case.
         */
        COLOR,
        STRING
    }
}
