/*
 * Holds a user profile: identity, avatar, follow flags, counters, region, evaluation tallies and
 * verification status. Besides plain getters and setters, three methods derive values.
 * getFullLocation and getLocation build region text from the province, city and district areas,
 * isEvaluated reads the three UserReliable tallies, and isFriend combines the two follow flags.
 * Most fields are public, so each derived result follows whatever was last written to them,
 * directly or by setter.
 */
package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

public class BaseUser extends BaseObject {
    private static final long serialVersionUID = -4078373212736669247L;
    
    public String name;
    public BaseImage avatar;
    public int gender;
    public String description;
    public UserLevel level;
    public int userType;

    /**
     * Together the two follow flags decide isFriend; either one alone does not make the user a
     * friend.
     */
    public boolean isFollowedByMe; // 是否被我关注
    public boolean isFollowingMe; // 是否已经关注自己

    public int friendNum;  // 好友总数
    public int productCount; // 发布商品总数
    public int topicCount; // 互动数
    public String mobile;
    public YMCtoCArea province;
    public YMCtoCArea city;
    public YMCtoCArea district;
    /**
     * Read through isBindMobile; it is stored apart from mobile, and each can be set
     * independently.
     */
    public boolean bindMobile;

    /**
     * Any of the three tallies may be null; isEvaluated counts a missing one as zero.
     */
    public UserReliable goodEvaluate;
    public UserReliable normalEvaluate;
    public UserReliable badEvaluate;

    public int buyOrderCount;
    public int saleOrderCount;
    public int refundCount;

    public String nickname;
    /**
     * Private, so outside code reads it only through getBlockFlag, not through an is-prefixed
     * getter.
     */
    private boolean blockFlag;
    /**
     * setSpelling stores the caller's array itself and getSpelling returns that same array, so
     * edits through either reference show in both.
     */
    public String[] spelling;//用户拼音

    public String evaluatePercent;//用户的好评率
    /**
     * Marked deprecated and kept only with its getter and setter; nothing in this class reads it.
     */
    @Deprecated
    private int shoppingCount;
    @Deprecated
    private int soldCount;

    public IDCertInfo.AuthStatus authStatus;

    /**
     * toString lowercases the constant name, so BLOCK prints as "block" and UNBLOCK as "unblock",
     * while name() still gives the upper-case form.
     */
    public enum Block {
        BLOCK,
        UNBLOCK;

        @Override
        public String toString() {
            return this.name().toLowerCase();
        }
    }

    public IDCertInfo.AuthStatus getAuthStatus() {
        return authStatus;
    }

    public BaseImage getAvatar() {
        return avatar;
    }

    public UserReliable getBadEvaluate() {
        return badEvaluate;
    }

    public boolean getBlockFlag() {
        return blockFlag;
    }

    public int getBuyOrderCount() {
        return buyOrderCount;
    }

    public YMCtoCArea getCity() {
        return city;
    }

    public String getDescription() {
        return description;
    }

    public String getEvaluatePercent() {
        return evaluatePercent;
    }

    public int getFriendNum() {
        return friendNum;
    }

    /**
     * Joins whichever of province, city and district are non-null and puts a space before city and
     * district. Example: province "P", city null, district "D" gives "P D". Province null, city
     * "C" gives " C", because the space is added before city even when nothing precedes it. All
     * three null gives the empty string.
     */
    public String getFullLocation() {
        String location = "";
        if(province != null) {
            location = province.getName();
        }
        if(city != null) {
            location += " " + city.getName();
        }
        if(district != null) {
            location += " " + district.getName();
        }
        return location;
    }

    public int getGender() {
        return gender;
    }

    public UserReliable getGoodEvaluate() {
        return goodEvaluate;
    }

    public UserLevel getLevel() {
        return level;
    }

    /**
     * Returns text only when both province and city are set, and the empty string otherwise. When
     * their names match, the district takes the city's place: province "P", city "P", district "D"
     * gives "P D", or just "P" without a district. When they differ the result is province and
     * city, such as "P C", and district is ignored.
     */
    public String getLocation() {
        String location = "";
        if(province != null && city != null) {
            // Calls equals on the province name, so that name must be non-null here.
            if(province.getName().equals(city.getName())) {
                if(district != null) {
                    location = province.getName() + " " + district.getName();
                } else {
                    location = province.getName();
                }
            } else {
                location = province.getName() + " " + city.getName();
            }
        }
        return location;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public UserReliable getNormalEvaluate() {
        return normalEvaluate;
    }

    public int getProductCount() {
        return productCount;
    }

    public YMCtoCArea getProvince() {
        return province;
    }

    public int getRefundCount() {
        return refundCount;
    }

    public int getSaleOrderCount() {
        return saleOrderCount;
    }

    @Deprecated
    public int getShoppingCount() {
        return shoppingCount;
    }

    @Deprecated
    public int getSoldCount() {
        return soldCount;
    }

    public String[] getSpelling() {
        return spelling;
    }

    public int getTopicCount() {
        return topicCount;
    }

    public int getUserType() {
        return userType;
    }

    public boolean isBindMobile() {
        return bindMobile;
    }

    /**
     * Returns false when all three tallies are null; otherwise it returns true only if at least
     * one tally's count is non-zero, with a null tally counted as 0. Example: good null, normal
     * with count 0 and bad with count 2 give 0, 0, 2, so true; all three present with count 0 give
     * false.
     */
    public boolean isEvaluated() { // 用户是否被评价过
        if ((goodEvaluate == null) && (normalEvaluate == null) && (badEvaluate == null)) {
            return false;
        }
        int goodEvaluateNum = 0;
        if (goodEvaluate != null) {
            goodEvaluateNum = goodEvaluate.count;
        }
        int normalEvaluateNum = 0;
        if (normalEvaluate != null) {
            normalEvaluateNum = normalEvaluate.count;
        }
        int badEvaluateNum = 0;
        if (badEvaluate != null) {
            badEvaluateNum = badEvaluate.count;
        }
        if (goodEvaluateNum != 0 || normalEvaluateNum != 0 || badEvaluateNum != 0) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isFollowedByMe() {
        return isFollowedByMe;
    }

    public boolean isFollowingMe() {
        return isFollowingMe;
    }

    /**
     * True only when this user follows the viewer and the viewer follows this user.
     */
    public boolean isFriend() {
        return isFollowedByMe && isFollowingMe;
    }

    public void setAuthStatus(IDCertInfo.AuthStatus authStatus) {
        this.authStatus = authStatus;
    }

    public void setAvatar(BaseImage avatar) {
        this.avatar = avatar;
    }

    public void setBadEvaluate(UserReliable badEvaluate) {
        this.badEvaluate = badEvaluate;
    }

    public void setBindMobile(boolean bindMobile) {
        this.bindMobile = bindMobile;
    }

    public void setBlockFlag(boolean blockFlag) {
        this.blockFlag = blockFlag;
    }

    public void setBuyOrderCount(int buyOrderCount) {
        this.buyOrderCount = buyOrderCount;
    }

    public void setCity(YMCtoCArea city) {
        this.city = city;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEvaluatePercent(String evaluatePercent) {
        this.evaluatePercent = evaluatePercent;
    }

    public void setFollowedByMe(boolean isFollowedByMe) {
        this.isFollowedByMe = isFollowedByMe;
    }

    public void setFollowingMe(boolean isFollowingMe) {
        this.isFollowingMe = isFollowingMe;
    }

    public void setFriendNum(int friendNum) {
        this.friendNum = friendNum;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGoodEvaluate(UserReliable goodEvaluate) {
        this.goodEvaluate = goodEvaluate;
    }

    public void setLevel(UserLevel level) {
        this.level = level;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNormalEvaluate(UserReliable normalEvaluate) {
        this.normalEvaluate = normalEvaluate;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public void setProvince(YMCtoCArea province) {
        this.province = province;
    }

    public void setRefundCount(int refundCount) {
        this.refundCount = refundCount;
    }

    public void setSaleOrderCount(int saleOrderCount) {
        this.saleOrderCount = saleOrderCount;
    }

    @Deprecated
    public void setShoppingCount(int shoppingCount) {
        this.shoppingCount = shoppingCount;
    }

    @Deprecated
    public void setSoldCount(int soldCount) {
        this.soldCount = soldCount;
    }

    public void setSpelling(String[] spelling) {
        this.spelling = spelling;
    }

    public void setTopicCount(int topicCount) {
        this.topicCount = topicCount;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
