package com.EvleRa.cdApps.Try.launcherActivity.albumId_10002;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
