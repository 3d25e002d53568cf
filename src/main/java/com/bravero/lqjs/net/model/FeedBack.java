package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

public class FeedBack extends BaseObject {


	private static final long serialVersionUID = -3351081583659997037L;

	/**
	 * Contact and Content start with a capital, unlike feedType. Their setters assign them without
	 * this because the parameter names differ in case.
	 */
	public String Contact;
	public String Content;
	public FeedBack$FeedType feedType;

	public String getContact() {
		return Contact;
	}

	public String getContent() {
		return Content;
	}

	public FeedBack$FeedType getFeedType() {
		return feedType;
	}

	public void setContact(String contact) {
		Contact = contact;
	}

	public void setContent(String content) {
		Content = content;
	}

	public void setFeedType(FeedBack$FeedType feedType) {
		this.feedType = feedType;
	}

}
