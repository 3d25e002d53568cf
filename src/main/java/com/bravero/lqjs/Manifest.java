/*
 * Exposes the app's MiPush receive permission name as a string constant.
 */
package com.bravero.lqjs;

public final class Manifest {
    public static final class permission {
        public static final String MIPUSH_RECEIVE = "com.bravero.lqjs.permission.MIPUSH_RECEIVE";
    }
}
