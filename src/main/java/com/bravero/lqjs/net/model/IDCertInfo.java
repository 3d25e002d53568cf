/*
 * Holds an identity check record: user id, name, ID number, images, submission date, result reason
 * and AuthStatus.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

import java.util.ArrayList;

/**
 * No serialVersionUID is declared here, unlike most of the other model classes.
 */
public class IDCertInfo extends BaseObject {
	
    public String userId;
    public String name;
    public String idNumber;
    /**
     * Null when unset; the enum has four states.
     */
    public AuthStatus status;
    public String date;
	/**
	 * Free-text reason; nothing here ties it to a particular status.
	 */
	public String reason;
	public ArrayList<BaseImage> images;
	
	
	public String getDate() {
		return date;
	}
	public String getIdNumber() {
		return idNumber;
	}
	public ArrayList<BaseImage> getImages() {
		return images;
	}
	public String getName() {
		return name;
	}
	public String getReason() {
		return reason;
	}
	public AuthStatus getStatus() {
		return status;
	}
	public String getUserId() {
		return userId;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}
	public void setImages(ArrayList<BaseImage> images) {
		this.images = images;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	public void setStatus(AuthStatus status) {
		this.status = status;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Constant order gives ordinals 0 to 3, from UNSUBMIT through SUBMITED and UNPASSED to AUTHED;
	 * reordering changes any ordinal-based mapping.
	 */
	public static enum AuthStatus
	{
		UNSUBMIT,
		SUBMITED,
		UNPASSED,
		AUTHED;
	
	}
}
