/*
 * Holder type with no fields or methods; its instances carry no state.
 */
package com.bravero.lqjs.ui.adapter;

class HotEmptyHolder {
}
