/*
 * Pairs a text label with an icon and a link opened in a webview.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

public class Label extends BaseObject {

	private static final long serialVersionUID = -4171679670050677375L;
	
	public String labelName;//文字
	/**
	 * Unlike the other two fields, the icon is private, so it is reached only through getIcon and
	 * setIcon.
	 */
	private BaseImage icon;//图标
	public String url;//webview链接
	public BaseImage getIcon() {
		return icon;
	}
	public String getLabelName() {
		return labelName;
	}
	public String getUrl() {
		return url;
	}
	public void setIcon(BaseImage icon) {
		this.icon = icon;
	}
	public void setLabelName(String labelName) {
		this.labelName = labelName;
	}
	public void setUrl(String url) {
		this.url = url;
	}
}
