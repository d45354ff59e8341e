// Stand-in for the mediation SDK: what an adapter hands back for a bid; the host sends the JSON
// object on to bidding.
package com.anythink.core.api;

import org.json.JSONObject;

public abstract class ATBidRequestInfo {
    public abstract JSONObject toRequestJSONObject();
}
