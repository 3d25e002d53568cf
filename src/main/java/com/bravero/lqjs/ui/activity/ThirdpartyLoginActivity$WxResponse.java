package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.BaseResponse;

public class ThirdpartyLoginActivity$WxResponse extends BaseResponse {
    public String expires_in;
    public String refresh_token;
    public String openid;
    final ThirdpartyLoginActivity activity;
    
    public ThirdpartyLoginActivity$WxResponse(ThirdpartyLoginActivity activity) {
        super();
        this.activity = activity;
    }
    
}
