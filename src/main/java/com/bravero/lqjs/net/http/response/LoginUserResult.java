package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.User;

/**
 * Answer to login and register: the user and the token and private key that sign later requests.
 */
public class LoginUserResult extends BaseResponse {
    private static final long serialVersionUID = 1707882740434932669L;

    public User user;
    public String token;
    public String privateKey;

    public User getUser() {
        return user;
    }
}
