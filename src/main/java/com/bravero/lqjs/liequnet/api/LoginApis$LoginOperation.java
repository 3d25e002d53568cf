package com.bravero.lqjs.liequnet.api;

/**
 * loginToPlatform maps LOGIN to login_third_party and BIND to bind_third_party.
 */
public enum LoginApis$LoginOperation {
    LOGIN,
    BIND
}
