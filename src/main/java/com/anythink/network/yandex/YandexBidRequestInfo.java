package com.anythink.network.yandex;

import com.anythink.core.api.ATBidRequestInfo;
import com.anythink.core.api.ATInitMediation;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * What requestBidToken hands back for a bid: the bidder token, the unit it was asked for and, for
 * banners, the banner's width and height. The host sends toRequestJSONObject on to bidding.
 */
public class YandexBidRequestInfo extends ATBidRequestInfo {
    private final JSONObject requestInfo = new JSONObject();

    public YandexBidRequestInfo(Map<String, Object> params, String bidderToken) {
        try {
            requestInfo.put("unit_id", ATInitMediation.getStringFromMap(params, "unit_id"));
            requestInfo.put("bid_token", bidderToken);
        } catch (JSONException ignored) {
        }
    }

    public void setAdWidthHeight(int width, int height) {
        try {
            requestInfo.put("ad_width", width);
            requestInfo.put("ad_height", height);
        } catch (JSONException ignored) {
        }
    }

    @Override
    public JSONObject toRequestJSONObject() {
        return requestInfo;
    }
}
