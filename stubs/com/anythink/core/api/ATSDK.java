// Stand-in for the mediation SDK: its version, which the init manager sends with every request.
package com.anythink.core.api;

public final class ATSDK {
    private ATSDK() {
    }

    public static String getSDKVersionName() {
        return "stub-6.4.12";
    }
}
