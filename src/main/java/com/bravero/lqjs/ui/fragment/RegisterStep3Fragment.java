/*
 * Declares an empty public class with no members or behaviour.
 */
package com.bravero.lqjs.ui.fragment;

public class RegisterStep3Fragment {}
