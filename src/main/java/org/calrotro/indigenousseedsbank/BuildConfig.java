package org.calrotro.indigenousseedsbank;

/** Build constants, as the Android build would generate them for a debug build. */
public final class BuildConfig {
    public static final boolean DEBUG = true;
}
