/*
 * Pairs a User with a referee number string and a boolean kept in isDispalyRefreeNum. Each field
 * is public and mirrored by a plain accessor pair.
 */
package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.User;

public class UserInfoResult extends BaseResponse {
    private static final long serialVersionUID = -4815939482150091413L;
    public User user;
    public String refereeNum;

    public String getRefereeNum() {
        return refereeNum;
    }

    /**
     * 是否显示推荐人编号
     */
    public boolean isDispalyRefreeNum;

    public void setRefereeNum(String refereeNum) {
        this.refereeNum = refereeNum;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * This method shares its name with the public boolean field, which Java allows because fields
     * and methods have separate namespaces. It returns that field, which is false until set.
     */
    public boolean isDispalyRefreeNum() {
        return isDispalyRefreeNum;
    }

    public void setDispalyRefreeNum(boolean isDispalyRefreeNum) {
        this.isDispalyRefreeNum = isDispalyRefreeNum;
    }
}
