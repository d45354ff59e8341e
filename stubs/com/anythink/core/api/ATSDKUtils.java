// Stand-in for the mediation SDK: its unit conversion helper.
package com.anythink.core.api;

import android.content.Context;

public final class ATSDKUtils {
    private ATSDKUtils() {
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
