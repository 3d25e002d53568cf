/*
 * Holds one constant: a base API request address that ends in a query mark.
 */
package com.bravero.lqjs.pay;

public class PayAliWapHelper {
    public static final String ALIPAY_URL = "http://mobileapi.shop.example/api/mobileapi?";
}
