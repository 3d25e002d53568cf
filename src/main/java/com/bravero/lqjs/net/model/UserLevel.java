package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

/**
 * A user's level: showLevel is the number of level icons (a decimal string) and image the icon.
 */
public class UserLevel extends BaseObject {
    private static final long serialVersionUID = 1004370960223377563L;

    public String showLevel;
    public BaseImage image;

    public BaseImage getImage() {
        return image;
    }
}
