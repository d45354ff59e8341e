// Stand-in for the ad SDK: the data of one impression (the adapters read none of it).
package com.yandex.mobile.ads.common;

public final class ImpressionData {
}
