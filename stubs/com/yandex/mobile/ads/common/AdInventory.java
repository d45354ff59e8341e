// Stand-in for the ad SDK's ad server: the ads it answers with come from a JSON file, its path in
// the system property yandex.ads (default stubs/ads.json), read at every request. The file is an
// object keyed by ad unit id; each entry is one ad's content (see README.md).
package com.yandex.mobile.ads.common;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class AdInventory {
    private AdInventory() {
    }

    public static JSONObject find(String adUnitId) throws AdRequestError {
        String path = System.getProperty("yandex.ads", "stubs/ads.json");
        JSONObject inventory;
        try {
            inventory = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new AdRequestError(AdRequestError.CODE_INTERNAL_ERROR, "ad inventory " + path + " unreadable for unit " + adUnitId + ": " + e.getMessage());
        }
        JSONObject ad = inventory.optJSONObject(adUnitId);
        if (ad == null) {
            throw new AdRequestError(AdRequestError.CODE_NO_FILL, "no fill: unit " + adUnitId + " is not in " + path);
        }
        return ad;
    }
}
