/*
 * Describes a city by coordinates and by three strings used for grouping, searching and showing
 * it, all kept in private fields reached only through accessors.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

public class City extends BaseObject {

	private static final long serialVersionUID = -3120229581558603563L;
	
	/**
	 * Both coordinates default to 0.0 when never set, which cannot be told apart from a real point
	 * at zero latitude and longitude.
	 */
	private double latitude;
	private double longitude;
	/**
	 * A plain String with no length rule, so it may hold more than one character or be null.
	 */
	private String letter;
	private String searchName;
	private String displayName;

	public String getDisplayName() {
		return displayName;
	}

	public double getLatitude() {
		return latitude;
	}

	public String getLetter() {
		return letter;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getSearchName() {
		return searchName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLetter(String letter) {
		this.letter = letter;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setSearchName(String searchName) {
		this.searchName = searchName;
	}
}
