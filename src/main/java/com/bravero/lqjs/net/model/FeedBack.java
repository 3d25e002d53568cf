/*
 * Carries one feedback message: a contact, the content and a FeedType category.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

public class FeedBack extends BaseObject {


	private static final long serialVersionUID = -3351081583659997037L;

	/**
	 * Contact and Content start with capitals, so their setters assign the fields without this,
	 * because the parameter names differ only in case.
	 */
	public String Contact;
	public String Content;
	public FeedType feedType;

	public String getContact() {
		return Contact;
	}

	public String getContent() {
		return Content;
	}

	public FeedType getFeedType() {
		return feedType;
	}

	public void setContact(String contact) {
		Contact = contact;
	}

	public void setContent(String content) {
		Content = content;
	}

	public void setFeedType(FeedType feedType) {
		this.feedType = feedType;
	}

	/**
	 * All constants are lower-case except Other, and name() returns these exact spellings.
	 */
	public static enum FeedType
	{
		app,
    
		service,
    
		report,
    
		complaint,        
    
		Other,        
	}
}
