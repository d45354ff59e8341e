// Stand-in for the mediation SDK: the base of an interstitial adapter. The host hands in its
// event listener and shows the ad through internalShow.
package com.anythink.interstitial.unitgroup.api;

import android.app.Activity;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomInterstitialAdapter extends ATBaseAdAdapter {
    protected CustomInterstitialEventListener mImpressListener;

    public final void internalShow(Activity activity, CustomInterstitialEventListener listener) {
        mImpressListener = listener;
        show(activity);
    }

    public abstract void show(Activity activity);

    public abstract boolean isAdReady();

    public interface CustomInterstitialEventListener {
        void onInterstitialAdShow();

        void onInterstitialAdClose();

        void onInterstitialAdClicked();

        void onInterstitialAdVideoError(String errorCode, String errorMsg);
    }
}
