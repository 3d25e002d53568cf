/*
 * Declares an empty public class with no fields or methods.
 */
package com.bravero.lqjs.ui.fragment;

public class RegisterStep2Fragment {}
