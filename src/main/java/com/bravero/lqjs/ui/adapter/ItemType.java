/*
 * Row kinds held in AdapterItem.type: label group, countdown, products and web view.
 */
package com.bravero.lqjs.ui.adapter;

enum ItemType {
    TYPE_LABEL_GROUP, TYPE_COUNTDOWN, TYPE_PRODUCTS, TYPE_WEBVIEW,
}
