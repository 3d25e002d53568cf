package com.bravero.lqjs.ui.activity;

/**
 * code is the value requestGoods sends as the sort order.
 */
public enum SearchLabelResultActivity$ORDER_TYPES {
    ALL(1), PRICE_ONLY_DESC(2), PRICE_ONLY_ASC(3), DATE_ONLY(4);
    SearchLabelResultActivity$ORDER_TYPES(int code) {
        this.code = code;
    }

    int code;
}
