/*
 * Stand-in for the AMap SDK's AMapException: a failed location or search, with a numeric error
 * code (0 = none) and a message.
 */
package com.amap.api.services.core;

public class AMapException extends Exception {

    private final int errorCode;

    public AMapException(String errorMessage, int errorCode) {
        super(errorMessage);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
