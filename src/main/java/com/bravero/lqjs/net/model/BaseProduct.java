/*
 * Holds one product as read from or sent to the network: prices, stock, seller, brand, location,
 * sharing text and several state flags. Prices live in private doubles. They are shown through
 * getFormatPrice and getFormatOriPrice, which hand the raw value to PriceUtils.formatPrice. Most
 * other fields are public, so callers can set them directly or through the setters, which only
 * assign. No method checks one field against another, so whoever fills the object must keep
 * status, productState, fav and favNum consistent.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;
import com.bravero.ymsdk.net.utils.PriceUtils;

public class BaseProduct extends BaseObject {
    /**
     * Serialization version id; changing it makes earlier serialized forms of this class
     * unreadable.
     */
    private static final long serialVersionUID = 8245321535448504590L;
    
    public String name;
    /**
     * Private, so code outside this class reaches it only through getPrice, setPrice and
     * getFormatPrice; a product that was never given a price reads as 0.0.
     */
    private double price;
    /**
     * Second price held beside price; it is likewise private and stays 0.0 until setOriPrice is
     * called, and getFormatOriPrice formats it.
     */
    private double oriPrice;
    public String status;
    public int stockCount; // 商品剩余库存数量
    protected String productIntroduction;
    public String discountType;
    protected boolean canRefund;
    protected int favNum;

    public String url;  // 商品分享链接
    public long productId; // 商品编号, 分享时使用
    public String shareTitle; // 分享标题
    public String shareDesc; // 分享描述
    public String description; // 商品描述
    public String tracing; // 埋点信息
    public BaseImage mainImage; // 商品主图
    public BaseUser seller;
    public String location; // 商品所在地
    public double latitude;
    public double longitude;
    /**
     * Per-viewer flag read by isFav; setFav changes only this flag and leaves the favNum counter
     * untouched.
     */
    protected boolean fav; // 是否已经收藏
    public Brand brand; // 该商品所属的品牌
    public int browNum; // 浏览数

    public int commentNum; // 评价数

    public String updateTime;  // 发布该商品的时间
    public String topicStatus; // 拼团活动状态
    /**
     * 此数据使用页面，默认是hotPage
     */
    public String usePage = "hotPage";

    /**
     * 是否可以拍下减价
     */
    public boolean isCanPermute;

    /**
     * 刷新好友商品
     */
    public boolean isRefresh;

    private BasePoi poi;
    /**
     * Typed counterpart of the string status field; no code here derives one from the other, so
     * both must be set.
     */
    public ProductState productState;

    public String title; // 商品的标题
    protected String outProductTime; // 商品下架的时间

    /**
     * The constant names are the text that name() returns and valueOf expects, so renaming one
     * changes that text.
     */
    public enum ProductState {
        ON_SELL,
        OFF_THE_SHELF,
        SHORT_OF_STOCK,
        DELETE,
        ON_RECOMMEND,
        WAIT_CHECK,
        WAIT_MODIFY,
        ENROLL
    }

    public Brand getBrand() {
        return brand;
    }

    public int getBrowNum() {
        return browNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getDiscountType() {
        return discountType;
    }

    public int getFavNum() {
        return favNum;
    }

    /**
     * Passes oriPrice as a raw double to PriceUtils.formatPrice, which decides the exact output.
     */
    public String getFormatOriPrice() {
        return PriceUtils.formatPrice(oriPrice);
    }
    
    /**
     * Same as getFormatOriPrice but for price; for example, an unset price formats 0.0.
     */
    public String getFormatPrice() {
        return PriceUtils.formatPrice(price);
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLocation() {
        return location;
    }

    public double getLongitude() {
        return longitude;
    }

    public BaseImage getMainImage() {
        return mainImage;
    }

    public String getName() {
        return name;
    }

    public double getOriPrice() {
        return oriPrice;
    }

    public String getOutProductTime() {
        return outProductTime;
    }

    public BasePoi getPoi() {
        return poi;
    }

    public double getPrice() {
        return price;
    }

    public String getProductIntroduction() {
        return productIntroduction;
    }

    /**
     * Null until setProductState is called, since the field has no initializer.
     */
    public ProductState getProductState() {
        return productState;
    }
    public BaseUser getSeller() {
        return seller;
    }

    public String getStatus() {
        return status;
    }

    public int getStockCount() {
        return stockCount;
    }

    public String getTitle() {
        return title;
    }

    public String getTopicStatus() {
        return topicStatus;
    }

    public String getTracing() {
        return tracing;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUrl() {
        return url;
    }

    public String getUsePage() {
        return usePage;
    }

    /**
     * Reads the isCanPermute field; because the field name already starts with "is", the accessor
     * pair is isCanPermute and setCanPermute.
     */
    public boolean isCanPermute() {
        return isCanPermute;
    }

    public boolean isCanRefund() {
        return canRefund;
    }

    public boolean isFav() {
        return fav;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setBrand(Brand brand) {
        this.brand = brand;
    }

    public void setBrowNum(int browNum) {
        this.browNum = browNum;
    }

    public void setCanPermute(boolean isCanPermute) {
        this.isCanPermute = isCanPermute;
    }

    public void setCanRefund(boolean canRefund) {
        this.canRefund = canRefund;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public void setFav(boolean fav) {
        this.fav = fav;
    }

    public void setFavNum(int favNum) {
        this.favNum = favNum;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMainImage(BaseImage mainImage) {
        this.mainImage = mainImage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriPrice(double oriPrice) {
        this.oriPrice = oriPrice;
    }

    public void setOutProductTime(String outProductTime) {
        this.outProductTime = outProductTime;
    }

    public void setPoi(BasePoi poi) {
        this.poi = poi;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProductIntroduction(String productIntroduction) {
        this.productIntroduction = productIntroduction;
    }

    public void setProductState(ProductState productState) {
        this.productState = productState;
    }

    public void setRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public void setSeller(BaseUser seller) {
        this.seller = seller;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStockCount(int stockCount) {
        this.stockCount = stockCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicStatus(String topicStatus) {
        this.topicStatus = topicStatus;
    }

    public void setTracing(String tracing) {
        this.tracing = tracing;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUsePage(String usePage) {
        this.usePage = usePage;
    }
}
