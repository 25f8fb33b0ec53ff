package com.quarovo.wartank_91;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
