/*
 * Holds one attribute value in two forms, the raw value and a separate display string, plus an
 * optional image. No method converts between them, so each must be set on its own, and all three
 * stay null until assigned.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

public class AttributeValue extends BaseObject {

    private static final long serialVersionUID = 6030171805726141298L;

    /**
     * 属性值
     */
    public String value;

    /**
     * 显示值
     */
    public String displayValue;

    /**
     * 属性图片
     */
    public BaseImage attrib_img;

    /**
     * 属性值
     */
    public String getValue() {
        return value;
    }

    /**
     * 属性值
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * 显示值
     */
    public String getDisplayValue() {
        return displayValue;
    }

    /**
     * 显示值
     */
    public void setDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }

    /**
     * 属性图片
     */
    public BaseImage getAttrib_img() {
        // The accessor names keep the underscore of the attrib_img field, so getAttrib_img and
        // setAttrib_img must be called as spelled.
        return attrib_img;
    }

    /**
     * 属性图片
     */
    public void setAttrib_img(BaseImage attrib_img) {
        this.attrib_img = attrib_img;
    }
}
