// Stand-in for the ad SDK: the size of a native ad's image.
package com.yandex.mobile.ads.nativeads;

public final class NativeAdImage {
    private final int width;
    private final int height;

    NativeAdImage(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
