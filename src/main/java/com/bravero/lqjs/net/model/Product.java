/*
 * Product data that extends BaseProduct with province, city and district areas, an audience type
 * id and its text, a description, an image list, stock and rating counts, a category, a bargaining
 * flag and a safe-trade prompt image. Getters and setters read and write the public fields
 * directly without validation, so setting a field and calling its setter have the same effect.
 */
package com.bravero.lqjs.net.model;

import java.util.ArrayList;

public class Product extends BaseProduct {

    /**
     * Serialization id is the constant 1L; under Java serialization, changing it makes earlier
     * serialized products unreadable.
     */
    private static final long serialVersionUID = 1L;
    public YMCtoCArea district;
    public YMCtoCArea province;
    public YMCtoCArea city;
    public String fitPeopleTypeId;
    public String fitPeopleTypeStr;
    public BaseImage saftTranPromptImage; //安全交易保障图片
    public boolean isSupportBargain;
    public String desc;
    /**
     * getImages hands out this same list and setImages keeps the caller's list, so edits made
     * through either side are shared.
     */
    public ArrayList<BaseImage> images; //商品图片
    public String recencyStr;
    public int rateCount;
    public int productStockCount;
    public Category category;


    // getters
    public Category getCategory() {
        return category;
    }

    public YMCtoCArea getCity() {
        return city;
    }

    public String getDesc() {
        return desc;
    }

    public YMCtoCArea getDistrict() {
        return district;
    }

    public String getFitPeopleTypeId() {
        return fitPeopleTypeId;
    }

    public String getFitPeopleTypeStr() {
        return fitPeopleTypeStr;
    }

    public ArrayList<BaseImage> getImages() {
        return images;
    }


    public int getProductStockCount() {
        return productStockCount;
    }

    public YMCtoCArea getProvince() {
        return province;
    }

    /**
     * The int field is widened to float on return. Values above 16,777,216 (2^24) may come back
     * rounded; for example, 16,777,217 returns 16,777,216.0.
     */
    public float getRateCount() {
        return rateCount;
    }

    public String getRecencyStr() {
        return recencyStr;
    }


    public BaseImage getSaftTranPromptImage() {
        return saftTranPromptImage;
    }


    public boolean isSupportBargain() {
        return isSupportBargain;
    }


    // setters
    public void setCategory(Category category) {
        this.category = category;
    }

    public void setCity(YMCtoCArea city) {
        this.city = city;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDistrict(YMCtoCArea district) {
        this.district = district;
    }

    public void setFitPeopleTypeId(String fitPeopleTypeId) {
        this.fitPeopleTypeId = fitPeopleTypeId;
    }

    public void setFitPeopleTypeStr(String fitPeopleTypeStr) {
        this.fitPeopleTypeStr = fitPeopleTypeStr;
    }

    public void setImages(ArrayList<BaseImage> images) {
        this.images = images;
    }

    public void setProductStockCount(int productStockCount) {
        this.productStockCount = productStockCount;
    }

    public void setProvince(YMCtoCArea province) {
        this.province = province;
    }

    /**
     * Takes an int to match the field, even though getRateCount returns a float.
     */
    public void setRateCount(int rateCount) {
        this.rateCount = rateCount;
    }

    public void setRecencyStr(String recencyStr) {
        this.recencyStr = recencyStr;
    }

    public void setSaftTranPromptImage(BaseImage saftTranPromptImage) {
        this.saftTranPromptImage = saftTranPromptImage;
    }

    public void setSupportBargain(boolean isSupportBargain) {
        this.isSupportBargain = isSupportBargain;
    }

}
