/*
 * Holds one salt string for a BaseResponse. The field is private, so it is reachable only through
 * getUserPwdSalt and setUserPwdSalt.
 */
package com.bravero.lqjs.net.http.response;

public class UserPwdSaltResult extends BaseResponse {
    private static final long serialVersionUID = -6207860969098463319L;

    /** 密码盐 */
    private String userPwdSalt;

    public String getUserPwdSalt() {
        return userPwdSalt;
    }

    public void setUserPwdSalt(String userPwdSalt) {
        this.userPwdSalt = userPwdSalt;
    }
}
