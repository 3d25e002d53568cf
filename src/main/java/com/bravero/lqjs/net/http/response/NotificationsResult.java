package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.YMNotificationMsg;

import java.util.ArrayList;

/**
 * A page of notifications.
 */
public class NotificationsResult extends BaseResponse {
    private static final long serialVersionUID = -1604359475285909890L;

    public ArrayList<YMNotificationMsg> messages;
}
