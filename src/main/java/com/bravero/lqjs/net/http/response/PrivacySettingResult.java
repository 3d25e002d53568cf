package com.bravero.lqjs.net.http.response;

/**
 * The privacy switch for the user's goods (myGoodPrivacy).
 */
public class PrivacySettingResult extends BaseResponse {
    private static final long serialVersionUID = -666613310608102946L;

    public boolean myGoodPrivacy;

    public boolean getMyGoodPrivacy() {
        return myGoodPrivacy;
    }
}
