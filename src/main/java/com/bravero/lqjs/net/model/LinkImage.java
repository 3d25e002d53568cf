/*
 * Pairs an image with the link to follow when it is tapped.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

/**
 * 夯爆品推荐实体类
 */
public class LinkImage extends BaseObject {
	
	private static final long serialVersionUID = 2137408071020345695L;

	// 图片
	public BaseImage image;
	// 跳转传过去的链接
	public String targetUrl;
	
	
	public BaseImage getImage() {
		return image;
	}
	
	
	/**
	 * @return 跳转传过去的链接
	 */
	public String getTargetUrl() {
		return targetUrl;
	}
	public void setImage(BaseImage image) {
		this.image = image;
	}
	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}
	
	
}
