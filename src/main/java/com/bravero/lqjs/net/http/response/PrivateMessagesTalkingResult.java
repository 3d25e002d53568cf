package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.CTOCMessage;

import java.util.ArrayList;

/**
 * A page of the messages of one private talk.
 */
public class PrivateMessagesTalkingResult extends BaseResponse {
    private static final long serialVersionUID = -3234238661606991028L;

    public ArrayList<CTOCMessage> messagesTalking;
}
