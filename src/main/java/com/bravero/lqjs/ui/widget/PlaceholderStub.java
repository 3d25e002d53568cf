/*
 * Declares an empty class with no members.
 */
package com.bravero.lqjs.ui.widget;

class PlaceholderStub {

}
