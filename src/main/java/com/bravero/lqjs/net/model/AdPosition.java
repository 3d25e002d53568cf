package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

public class AdPosition extends BaseObject {
    private static final long serialVersionUID = -6851452574676808327L;
    /**
     * Plain int, so it is 0 when unset.
     */
    private int order;
    private String activityId;
    /**
     * AdPositionCode overrides toString to give its numeric code. String concatenation of this
     * field yields e.g. "10" for HOME_HEADER, not the constant name.
     */
    private AdPosition$AdPositionCode adPositionCode;
    private BaseImage image;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public AdPosition$AdPositionCode getAdPositionCode() {
        return adPositionCode;
    }

    public void setAdPositionCode(AdPosition$AdPositionCode adPositionCode) {
        this.adPositionCode = adPositionCode;
    }

    public BaseImage getImage() {
        return image;
    }

    public void setImage(BaseImage image) {
        this.image = image;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
