// Stand-in for the ad SDK: its start-up and global settings.
package com.yandex.mobile.ads.common;

import android.content.Context;

import java.util.Objects;

public final class MobileAds {
    private static volatile Boolean userConsent;

    private MobileAds() {
    }

    public static void initialize(Context context, InitializationListener listener) {
        Objects.requireNonNull(context, "context is null");
        if (listener != null) {
            listener.onInitializationCompleted();
        }
    }

    // The stand-in shows no error indicator, so there is nothing to switch.
    public static void enableDebugErrorIndicator(boolean enabled) {
    }

    public static void setUserConsent(boolean consent) {
        userConsent = consent;
    }

    public static String getLibraryVersion() {
        return "7.0.0-stub";
    }
}
