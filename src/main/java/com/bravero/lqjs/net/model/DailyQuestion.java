/*
 * Holds the title, subheading and link of one daily question entry.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

/**每日一问
 * 
 */
public class DailyQuestion extends BaseObject {

	private static final long serialVersionUID = -1153347263275574705L;
	
	public String title;
    public String subheading;
    public String url;

	public String getSubheading() {
		return subheading;
	}
	public String getTitle() {
		return title;
	}
	public String getUrl() {
		return url;
	}
	/**
	 * The parameter is named catName, but the value goes into subheading.
	 */
	public void setSubheading(String catName) {
		this.subheading = catName;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setUrl(String url) {
		this.url = url;
	}
}
