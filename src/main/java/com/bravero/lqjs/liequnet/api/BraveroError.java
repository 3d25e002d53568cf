package com.bravero.lqjs.liequnet.api;

/**
 * A failed request as ApiCallback reports it: the server's error code (0 for a network failure)
 * and its message.
 */
public class BraveroError {
    /**
     * Order.getError() of a cancel the server refused (the order can no longer be cancelled).
     */
    public static final String ERROR_CANNOT_CANCEL_ORDER = "cannot_cancel_order";

    private final int code;
    private final String message;

    public BraveroError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
