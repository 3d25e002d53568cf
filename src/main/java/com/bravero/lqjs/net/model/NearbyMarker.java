/*
 * Represents one map marker for nearby items: its location, how many products it stands for, an
 * optional image with flags for showing it and for whether it has loaded, a product id and a POI.
 * Identity rests only on the inherited id, so markers with the same id compare equal and share a
 * hash code even when their other fields differ.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

public class NearbyMarker extends BaseObject {

    private static final long serialVersionUID = 5873840836450437506L;

    private NearbyLocationModel location;
    private int productCount;
    /**
     * isShowPicture is a boxed Boolean, so it stays null until set, and unboxing it directly would
     * throw.
     */
    private Boolean isShowPicture;
    private BaseImage image;
    /**
     * productId starts as an empty string rather than null.
     */
    private String productId = "";
    /**
     * pictureLoaded starts false and changes only through setPictureLoaded.
     */
    private boolean pictureLoaded = false;
	private BasePoi poi;

    public BaseImage getImage() {
        return image;
    }

    public Boolean getIsShowPicture() {
        return isShowPicture;
    }

    public NearbyLocationModel getLocation() {
        return location;
    }

    public boolean getPictureLoaded() {
        return pictureLoaded;
    }

    public int getProductCount() {
        return productCount;
    }

    public String getProductId() {
        return productId;
    }

    public void setImage(BaseImage image) {
        this.image = image;
    }

    public void setIsShowPicture(Boolean isShowPicture) {
        this.isShowPicture = isShowPicture;
    }

    public void setLocation(NearbyLocationModel location) {
        this.location = location;
    }

    public void setPictureLoaded(boolean pictureLoaded) {
        this.pictureLoaded = pictureLoaded;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public BasePoi getPoi() {
		return poi;
	}

	public void setPoi(BasePoi poi) {
		this.poi = poi;
	}

	/**
	 * Two markers are equal when they are of the same class and their id values are both null or
	 * equal. Location, counts, image and POI are ignored, so a HashSet keeps just one marker per
	 * id.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (getClass() != o.getClass())
			return false;
		NearbyMarker other = (NearbyMarker) o;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}

}
