// Stand-in for the ad SDK: a template view that renders a native ad itself, its title above its
// body.
package com.yandex.mobile.ads.nativeads.template;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yandex.mobile.ads.nativeads.NativeAd;

public class NativeBannerView extends FrameLayout {
    public NativeBannerView(Context context) {
        super(context);
    }

    public void setAd(NativeAd nativeAd) {
        removeAllViews();
        TextView title = new TextView(getContext());
        title.setText(nativeAd.getAdAssets().getTitle());
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        TextView body = new TextView(getContext());
        body.setText(nativeAd.getAdAssets().getBody());
        addView(body, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }
}
