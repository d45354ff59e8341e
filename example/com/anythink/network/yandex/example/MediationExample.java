/*
 * Runs the Yandex adapters the way the mediation host would, under Robolectric, and prints every
 * listener callback and adapter answer for a reader to inspect. Each ad goes through load, which
 * clears loadedAds, builds local extras from system properties, then issues a load and a bid
 * request. The proxy listeners that printer builds fill loadedAds on onAdCacheLoaded, so the
 * native sections read it only after their own load call. Interstitial and rewarded are loaded,
 * then shown; the native adapter class comes from the interstitial's format map and runs in
 * custom, then express mode. The run ends by round-tripping an initialization message through hex.
 */
package com.anythink.network.yandex.example;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.ATBidRequestInfo;
import com.anythink.core.api.ATBidRequestInfoListener;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.interstitial.unitgroup.api.CustomInterstitialAdapter;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.anythink.network.yandex.YandexATInterstitialAdapter;
import com.anythink.network.yandex.YandexATRewardedVideoAdapter;
import com.anythink.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;

import quasavel.v1.DynamicDeviceInfoOuterClass.DynamicDeviceInfo;
import quasavel.v1.InitializationCompletedEventRequestOuterClass.InitializationCompletedEventRequest;
import quasavel.v1.StaticDeviceInfoOuterClass.StaticDeviceInfo;

/**
 * Does the mediation SDK's part on the stand-ins, under Robolectric, and prints what the adapters
 * answer: `mvn -q test -Dtest=MediationExample`. It asserts nothing. Input: the ad inventory from
 * -Dyandex.ads, and for each ad (interstitial, rewarded, custom, express) -D{ad}.unit_id, .payload,
 * .unit_type, .key_width and .key_height; -Dmessage=HEX parses that message instead of a built one.
 */
@RunWith(RobolectricTestRunner.class)
public class MediationExample {
    /**
     * Application context for loads and bid requests; shows and native views use the Activity
     * built in run instead.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Ads from the latest onAdCacheLoaded. load clears it first, so a null after a load means no
     * ad had arrived by the time load returned, and the native sections then skip their view work.
     */
    private Object[] loadedAds;
    /**
     * Starts as a no-op so the proxy never runs a null Runnable; the rewarded section replaces it.
     */
    private Runnable onReward = () -> { };

    /** A host listener of the given type that prints each callback on a line of its own. */
    private <T> T printer(Class<T> type, String ad) {
        // Every proxied call returns null, which only suits void listener methods; a method with a
        // primitive return type would throw NullPointerException on unboxing.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // args[0] is the varargs array of ads, captured before printing so later sections can
            // cast loadedAds[0].
            if (method.getName().equals("onAdCacheLoaded")) {
                loadedAds = (Object[]) args[0];
            }
            // A call without arguments prints nothing after its name. A bid info prints as its
            // request JSON instead of its identity. Other arguments go through deepToString so
            // nested arrays show their contents: onAdLoadError("", "x") prints "interstitial:
            // onAdLoadError [, x]".
            Object shown = args == null ? "" : args[0] instanceof ATBidRequestInfo
                    ? ((ATBidRequestInfo) args[0]).toRequestJSONObject() : Arrays.deepToString(args);
            System.out.println(ad + ": " + method.getName() + " " + shown);
            // The hook runs after the callback's own line, so the rewarded network info prints
            // just below onReward.
            if (method.getName().equals("onReward")) {
                onReward.run();
            }
            return null;
        }));
    }

    /**
     * Each value can be overridden per ad with -D{ad}.unit_id and the like; payload defaults to
     * empty, and unit_type to the caller's value, which run sets to "1" only for express.
     */
    private static Map<String, Object> serviceExtras(String ad, String unitId, String unitType) {
        Map<String, Object> extras = new HashMap<>();
        extras.put("unit_id", System.getProperty(ad + ".unit_id", unitId));
        extras.put("payload", System.getProperty(ad + ".payload", ""));
        extras.put("unit_type", System.getProperty(ad + ".unit_type", unitType));
        return extras;
    }

    /**
     * A key is added only when its property is set, so without them the adapters see no size at
     * all; the values stay strings.
     */
    private static Map<String, Object> localExtras(String ad) {
        Map<String, Object> extras = new HashMap<>();
        for (String key : new String[]{"key_width", "key_height"}) {
            if (System.getProperty(ad + "." + key) != null) {
                extras.put(key, System.getProperty(ad + "." + key));
            }
        }
        return extras;
    }

    /**
     * Load and bid request share the same extras maps; the bid listener's lines are tagged "{ad}
     * bid" to tell them apart.
     */
    private void load(String ad, ATBaseAdAdapter adapter, Map<String, Object> serviceExtras) {
        loadedAds = null;
        Map<String, Object> localExtras = localExtras(ad);
        adapter.internalLoad(context, serviceExtras, localExtras, printer(ATCustomLoadListener.class, ad));
        adapter.getBidRequestInfo(context, serviceExtras, localExtras, printer(ATBidRequestInfoListener.class, ad + " bid"));
    }

    @Test
    public void run() throws Exception {
        // Shows and native views need an Activity; setup drives it through its lifecycle up to
        // resumed.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        YandexATInterstitialAdapter interstitial = new YandexATInterstitialAdapter();
        load("interstitial", interstitial, serviceExtras("interstitial", "demo-interstitial", "0"));
        // Printed before and after show so any change the show makes to readiness is visible.
        System.out.println("interstitial: isAdReady " + interstitial.isAdReady());
        interstitial.internalShow(activity, printer(CustomInterstitialAdapter.CustomInterstitialEventListener.class, "interstitial"));
        System.out.println("interstitial: isAdReady after show " + interstitial.isAdReady());
        interstitial.destory();

        YandexATRewardedVideoAdapter rewarded = new YandexATRewardedVideoAdapter();
        load("rewarded", rewarded, serviceExtras("rewarded", "demo-rewarded", "0"));
        System.out.println("rewarded: isAdReady " + rewarded.isAdReady());
        // Set before show so that a reward reported during internalShow prints the network info as
        // it stands at that moment.
        onReward = () -> System.out.println("rewarded: network info " + rewarded.getNetworkInfoMap());
        rewarded.internalShow(activity, printer(CustomRewardVideoAdapter.CustomRewardedVideoEventListener.class, "rewarded"));
        System.out.println("rewarded: isAdReady after show " + rewarded.isAdReady());
        rewarded.destory();

        // The host finds the native adapter through the format map.
        Class<? extends ATBaseAdAdapter> nativeType = interstitial.getFormatAdapterMap().get(0);
        // Reflective construction needs a public no-argument constructor on the mapped class.
        ATBaseAdAdapter nativeAdapter = nativeType.getDeclaredConstructor().newInstance();
        load("custom", nativeAdapter, serviceExtras("custom", "demo-native", "0"));
        if (loadedAds != null) {
            // Only the first delivered ad is used.
            CustomNativeAd ad = (CustomNativeAd) loadedAds[0];
            ad.setNativeEventListener(printer(CustomNativeAd.NativeEventListener.class, "custom"));
            ViewGroup container = ad.getCustomAdContainer();
            LinearLayout layout = new LinearLayout(activity);
            // One text view per text asset, bound below in the order title, description, call to
            // action, ad-from, domain, warning; the print loop reports them in that order.
            TextView[] texts = new TextView[6];
            for (int i = 0; i < texts.length; i++) {
                texts[i] = new TextView(activity);
                layout.addView(texts[i]);
            }
            ImageView icon = new ImageView(activity);
            layout.addView(icon);
            layout.addView(ad.getAdMediaView());
            // The views are in the ad's container before prepare runs, so prepare binds views
            // already in its hierarchy.
            container.addView(layout);
            ATNativePrepareInfo info = new ATNativePrepareInfo();
            info.setTitleView(texts[0]);
            info.setDescView(texts[1]);
            info.setCtaView(texts[2]);
            info.setAdFromView(texts[3]);
            info.setDomainView(texts[4]);
            info.setWarningView(texts[5]);
            info.setIconView(icon);
            ad.prepare(container, info);
            for (TextView text : texts) {
                System.out.println("custom: view text " + text.getText());
            }
            System.out.println("custom: title " + ad.getTitle() + ", rating " + ad.getStarRating() + ", price " + ad.getAppPrice()
                    + ", interaction type " + ad.getNativeInteractionType() + ", source type " + ad.getAdSourceType());
            // The click should reach the native event listener set above and print as a "custom"
            // callback.
            texts[0].performClick();
            ad.destroy();
        }

        // A fresh adapter of the same type with unit_type "1" for express mode; nativeAdapter from
        // the custom section is kept for the consent call below.
        load("express", nativeType.getDeclaredConstructor().newInstance(), serviceExtras("express", "demo-native", "1"));
        if (loadedAds != null) {
            CustomNativeAd ad = (CustomNativeAd) loadedAds[0];
            System.out.println("express: isNativeExpress " + ad.isNativeExpress());
            View banner = ad.getAdMediaView();
            System.out.println("express: banner width " + banner.getLayoutParams().width);
            // Children are printed only when the banner is a ViewGroup, and each is cast to
            // TextView.
            for (int i = 0; banner instanceof ViewGroup && i < ((ViewGroup) banner).getChildCount(); i++) {
                System.out.println("express: banner text " + ((TextView) ((ViewGroup) banner).getChildAt(i)).getText());
            }
            ad.destroy();
        }
        System.out.println("consent: setUserDataConsent " + nativeAdapter.setUserDataConsent(context, true, false));

        String hex = System.getProperty("message");
        // Without -Dmessage, two default submessages are set. Setting even an empty message marks
        // it present, so the parse below reports both has-flags true.
        if (hex == null) {
            hex = HexFormat.of().formatHex(InitializationCompletedEventRequest.newBuilder()
                    .setStaticDeviceInfo(StaticDeviceInfo.getDefaultInstance())
                    .setDynamicDeviceInfo(DynamicDeviceInfo.getDefaultInstance()).build().toByteArray());
        }
        System.out.println("message: hex " + hex);
        // parseHex throws on odd length or non-hex characters, and parseFrom throws on malformed
        // bytes, so a bad -Dmessage ends the run with an error.
        InitializationCompletedEventRequest parsed = InitializationCompletedEventRequest.parseFrom(HexFormat.of().parseHex(hex));
        System.out.println("message: hasStaticDeviceInfo " + parsed.hasStaticDeviceInfo()
                + ", hasDynamicDeviceInfo " + parsed.hasDynamicDeviceInfo());
    }
}
