package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.User;

/**
 * The user after an update.
 */
public class UserResult extends BaseResponse {
    private static final long serialVersionUID = 1702453465756520727L;

    public User rs;
}
