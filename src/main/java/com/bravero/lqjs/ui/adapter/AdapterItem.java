/*
 * One row of HotAdapter's list: its ItemType says how to read the untyped data payload.
 */
package com.bravero.lqjs.ui.adapter;

class AdapterItem {
    ItemType type;
    Object data;

    final HotAdapter adapter;

    AdapterItem(HotAdapter adapter, ItemType type, Object data) {
        this.adapter = adapter;
        this.type = type;
        this.data = data;
    }
}
