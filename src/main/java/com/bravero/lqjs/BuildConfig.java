package com.bravero.lqjs;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
