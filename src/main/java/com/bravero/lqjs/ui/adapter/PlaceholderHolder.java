/*
 * Holder type with no fields or behaviour of its own.
 */
package com.bravero.lqjs.ui.adapter;

class PlaceholderHolder {
}
