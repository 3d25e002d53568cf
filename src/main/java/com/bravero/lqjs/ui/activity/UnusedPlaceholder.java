package com.bravero.lqjs.ui.activity;

/**
 * Declares an empty class with no fields or methods.
 */
class UnusedPlaceholder {
}
