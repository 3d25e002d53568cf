package com.bravero.lqjs.net.model;

public enum Evaluate$EvaluateReplyStatus
{
    SELLER_REPLY,
    BUYER_REPLY;
    
    /**
     * Returns the lower-case constant name; for example, SELLER_REPLY gives "seller_reply".
     */
    @Override
    public String toString() {
        return name().toLowerCase();
    }
}
