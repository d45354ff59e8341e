// Stand-in for the ad SDK: why an ad could not be loaded. It is thrown by the ad inventory and
// handed to the loader's listener.
package com.yandex.mobile.ads.common;

public final class AdRequestError extends Exception {
    public static final int CODE_INTERNAL_ERROR = 1;
    public static final int CODE_NO_FILL = 4;
    private final int code;

    public AdRequestError(int code, String description) {
        super(description);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return getMessage();
    }
}
