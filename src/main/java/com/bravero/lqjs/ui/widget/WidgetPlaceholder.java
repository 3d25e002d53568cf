/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.bravero.lqjs.ui.widget;

class WidgetPlaceholder {}
