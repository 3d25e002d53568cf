/*
 * Describes a delivery company for display, with two icons, a name, a phone number and a selection
 * flag.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

public class LogisticCompany extends BaseObject {
	
	private static final long serialVersionUID = -1990030700200760271L;

	public BaseImage companyIcon;
	public BaseImage telphoneIcon;
	public String companyName;
	public String companyTel;
	/**
	 * A boolean flag that defaults to false; its accessor uses the is- prefix, unlike the getters
	 * for the other fields.
	 */
	public boolean companyNameSelected;
	
	
	
	public BaseImage getCompanyIcon() {
		return companyIcon;
	}

	public BaseImage getTelphoneIcon() {
		return telphoneIcon;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getCompanyTel() {
		return companyTel;
	}


	
	public void setCompanyIcon(BaseImage companyIcon) {
		this.companyIcon = companyIcon;
	}
	
	public void setTelphoneIcon(BaseImage telphoneIcon) {
		this.telphoneIcon = telphoneIcon;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setCompanyTel(String companyTel) {
		this.companyTel = companyTel;
	}

	public boolean isCompanyNameSelected() {
		return companyNameSelected;
	}

	public void setCompanyNameSelected(boolean companyNameSelected) {
		this.companyNameSelected = companyNameSelected;
	}

}
