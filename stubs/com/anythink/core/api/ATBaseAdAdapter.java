// Stand-in for the mediation SDK: the base of every format adapter. The host creates an adapter,
// then starts its load through internalLoad.
package com.anythink.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public abstract class ATBaseAdAdapter {
    protected ATCustomLoadListener mLoadListener;

    public final void internalLoad(Context context, Map<String, Object> serviceExtras, Map<String, Object> localExtras, ATCustomLoadListener listener) {
        mLoadListener = listener;
        loadCustomNetworkAd(context, serviceExtras, localExtras);
    }

    public abstract void loadCustomNetworkAd(Context context, Map<String, Object> serviceExtras, Map<String, Object> localExtras);

    public abstract void destory();

    public abstract String getNetworkPlacementId();

    public abstract String getNetworkSDKVersion();

    public abstract String getNetworkName();

    public abstract void getBidRequestInfo(Context context, Map<String, Object> serviceExtras, Map<String, Object> localExtras, ATBidRequestInfoListener listener);

    public abstract boolean setUserDataConsent(Context context, boolean isConsent, boolean isEUTraffic);

    public Map<Integer, Class<? extends ATBaseAdAdapter>> getFormatAdapterMap() {
        return null;
    }

    public Map<String, Object> getNetworkInfoMap() {
        return null;
    }

    public void postOnMainThread(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
