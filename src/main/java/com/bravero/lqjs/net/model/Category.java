/*
 * Holds one product category as a tree node: subCategory nests child categories of the same type,
 * while parentId and parentName point back up by value rather than by reference. Every field is
 * public and also exposed through a getter and setter pair, so both access paths read and write
 * the same storage.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

import java.util.ArrayList;

/**
 * The getters hand back the stored ArrayList instances themselves, so a caller that edits a
 * returned list changes this category directly.
 */
public class Category extends BaseObject {

	/**
	 * Java serialization compares this value when reading instances back; changing it makes
	 * earlier serialized forms unreadable.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
     *  种类名称
     */
    public String name;
    
    /**
     * 子种类
     */
    public ArrayList<Category> subCategory;
    
    /**
     *  佣金
     */
    public String commission;
    
    /**
     * 产品种类适合的用户群体人群列表[FitPeople, ...]
     */
    public ArrayList<FitPeople> fitPeoples;
    
    /**
     * 默认状态图标
     */
    public BaseImage normalIcon;    
    
    /**
     *  选择状态图标
     */
    public BaseImage selectIcon;
    
    /**
     * 是否有品牌
     */
    public boolean hasBrand;
    
    /**
     * 父种类ID
     */
    public String parentId;
        
    /**
     * 父种类名称
     */
    public String parentName;

	public String getCommission() {
		return commission;
	}

	public ArrayList<FitPeople> getFitPeoples() {
		return fitPeoples;
	}

	public String getName() {
		return name;
	}

	public BaseImage getNormalIcon() {
		return normalIcon;
	}

	public String getParentId() {
		return parentId;
	}

	public String getParentName() {
		return parentName;
	}

	public BaseImage getSelectIcon() {
		return selectIcon;
	}

	/**
	 * Returns null until a list is set, so a leaf category may carry either null or an empty list,
	 * and callers walking the tree must handle both.
	 */
	public ArrayList<Category> getSubCategory() {
		return subCategory;
	}

	public boolean isHasBrand() {
		return hasBrand;
	}

	public void setCommission(String commission) {
		this.commission = commission;
	}

	public void setFitPeoples(ArrayList<FitPeople> fitPeoples) {
		this.fitPeoples = fitPeoples;
	}

	public void setHasBrand(boolean hasBrand) {
		this.hasBrand = hasBrand;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNormalIcon(BaseImage normalIcon) {
		this.normalIcon = normalIcon;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public void setParentName(String parentName) {
		this.parentName = parentName;
	}

	public void setSelectIcon(BaseImage selectIcon) {
		this.selectIcon = selectIcon;
	}

	public void setSubCategory(ArrayList<Category> subCategory) {
		this.subCategory = subCategory;
	}
    
    
}
