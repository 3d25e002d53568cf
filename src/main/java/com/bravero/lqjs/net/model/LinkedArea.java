/*
 * Extends YMCtoCArea with a nested list of child areas of this same type, forming a tree.
 */
package com.bravero.lqjs.net.model;

import java.util.ArrayList;

public class LinkedArea extends YMCtoCArea {

	private static final long serialVersionUID = -4535603044305004575L;
	
	/**
	 * Children at the next level down; null for an area that has none set.
	 */
	public ArrayList<LinkedArea> iosAreas;

	public ArrayList<LinkedArea> getIosAreas() {
		return iosAreas;
	}

	public void setIosAreas(ArrayList<LinkedArea> iosAreas) {
		this.iosAreas = iosAreas;
	}




}
