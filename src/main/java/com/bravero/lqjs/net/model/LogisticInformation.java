/*
 * Holds the latest logistics status of a shipment: the carrier name, the newest update text and
 * its time. These are public fields that also have plain getters and setters. Order refers to this
 * class through its logistic field.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

public class LogisticInformation extends BaseObject {

    private static final long serialVersionUID = -3923955705328322746L;
	public String companyName; // 物流公司名称
    public String lastUpdateContent; // 物流更新内容
    public long lastUpdateTime; // 物流更新时间

    public String getCompanyName() {
		return companyName;
	}

	public String getLastUpdateContent() {
		return lastUpdateContent;
	}

	public long getLastUpdateTime() {
		return lastUpdateTime;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setLastUpdateContent(String lastUpdateContent) {
		this.lastUpdateContent = lastUpdateContent;
	}

	public void setLastUpdateTime(long lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

}
