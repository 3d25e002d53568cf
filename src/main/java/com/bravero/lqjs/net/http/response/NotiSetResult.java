package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.NotificationSetting;

/**
 * The notification switches.
 */
public class NotiSetResult extends BaseResponse {
    private static final long serialVersionUID = -629954541831335738L;

    public NotificationSetting notificationSetting;
}
