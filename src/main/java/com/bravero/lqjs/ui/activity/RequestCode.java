package com.bravero.lqjs.ui.activity;

/**
 * Request codes with which the forget-password steps open the next step.
 */
class RequestCode {
    static final int FORGET_PASSWORD_2 = 2;
    static final int FORGET_PASSWORD_3 = 3;
}
