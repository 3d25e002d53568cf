package com.bravero.lqjs.utility;

/**
 * Fixed service facts shown to users.
 */
public class SysConstants {
    /**
     * The customer service telephone number.
     */
    public static final String SERVICE_MOBILE = "400-000-0000";
}
