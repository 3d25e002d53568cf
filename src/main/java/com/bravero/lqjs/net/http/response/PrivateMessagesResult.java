/*
 * Holds one page of private message threads as a list filled from the response.
 */
package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.PrivateMessage;

import java.util.ArrayList;

/**
 * A page of private message threads.
 */
public class PrivateMessagesResult extends BaseResponse {
    private static final long serialVersionUID = -1285552903563969673L;

    /**
     * It has no initializer, so it stays null unless the response supplies it.
     */
    public ArrayList<PrivateMessage> privateMessages;
}
