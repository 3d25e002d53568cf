/*
 * Declares a package-private class with no members or behavior.
 */
package com.bravero.lqjs.ui.widget;

class EmptyStub {

}
