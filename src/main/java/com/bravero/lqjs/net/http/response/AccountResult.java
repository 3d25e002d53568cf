package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.User;

/**
 * The user with his balance and withdraw accounts.
 */
public class AccountResult extends BaseResponse {
    private static final long serialVersionUID = -4423340905008482426L;

    public User user;
}
