// Stand-in for the ad SDK: a native ad's assets, read from its entry in the ad inventory; a
// missing text is null.
package com.yandex.mobile.ads.nativeads;

import org.json.JSONObject;

/**
 * Images carry only a size read from the entry, with no bitmap as in the SDK's image.
 */
public final class NativeAdAssets {
    private final JSONObject content;

    NativeAdAssets(JSONObject content) {
        this.content = content;
    }

    public String getTitle() {
        return content.optString("title", null);
    }

    public String getBody() {
        return content.optString("body", null);
    }

    public String getDomain() {
        return content.optString("domain", null);
    }

    public String getWarning() {
        return content.optString("warning", null);
    }

    public String getCallToAction() {
        return content.optString("call_to_action", null);
    }

    public String getSponsored() {
        return content.optString("sponsored", null);
    }

    public String getPrice() {
        return content.optString("price", null);
    }

    public Float getRating() {
        return content.has("rating") ? (float) content.optDouble("rating") : null;
    }

    public NativeAdImage getImage() {
        return content.has("image_width") ? new NativeAdImage(content.optInt("image_width"), content.optInt("image_height")) : null;
    }

    public NativeAdMedia getMedia() {
        return content.optBoolean("has_media") ? new NativeAdMedia() : null;
    }
}
