package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

/**
 * The buyer's message on an order.
 */
public class BuyerMessage extends BaseObject {
    private static final long serialVersionUID = -153308721455429676L;
}
