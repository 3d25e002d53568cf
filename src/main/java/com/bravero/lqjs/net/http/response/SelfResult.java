package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.User;

/**
 * The "me" page: the user and the counts of orders being bought and sold.
 */
public class SelfResult extends BaseResponse {
    private static final long serialVersionUID = 4553688040551603941L;

    public User user;
    public int buying;
    public int selling;

    public int getBuying() {
        return buying;
    }

    public int getSelling() {
        return selling;
    }
}
