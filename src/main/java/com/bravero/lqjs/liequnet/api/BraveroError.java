package com.bravero.lqjs.liequnet.api;

/**
 * A failed request as ApiCallback reports it: the server's message.
 */
public class BraveroError {
    /**
     * Order.getError() of a cancel the server refused (the order can no longer be cancelled).
     */
    public static final String ERROR_CANNOT_CANCEL_ORDER = "cannot_cancel_order";

    private final String message;

    public BraveroError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
