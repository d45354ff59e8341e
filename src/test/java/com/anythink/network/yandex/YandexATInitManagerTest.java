/*
 * Tests the init manager singleton and what every adapter takes from it: one-time SDK init, init
 * failure reaching loads, bid tokens, banner sizes, request parameters and consent. The
 * singleton's initialized flag carries over between tests, and setInitialized resets it through
 * reflection. The failure test initializes again at its end so the tests run after it find the SDK
 * ready. Init, load and bid callbacks all land in one Recorder list.
 */
package com.anythink.network.yandex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import com.anythink.core.api.ATBaseAdAdapter;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.MobileAds;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class YandexATInitManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final YandexATInitManager manager = YandexATInitManager.getInstance();
    private final Recorder recorder = new Recorder();

    /**
     * Reaches the private initialized field through reflection to force the manager back to the
     * uninitialized state.
     */
    private void setInitialized(boolean value) throws Exception {
        Field field = YandexATInitManager.class.getDeclaredField("initialized");
        field.setAccessible(true);
        field.set(manager, value);
    }

    @Test
    public void initOnceThenAnswersAtOnce() {
        // The first call initializes with a real context, and the second still reports "init", so
        // once initialized the manager answers without using the context.
        manager.initSDK(context, null, recorder);
        // Initializing again would throw on the null context.
        manager.initSDK(null, null, recorder);
        assertEquals(Arrays.asList("init", "init"), recorder.events);
    }

    @Test
    public void throwingInitializeFailsInitAndLoads() throws Exception {
        setInitialized(false);
        // getApplicationContext returns null here, so each adapter hands null to the init manager
        // and all three loads fail with the same init message.
        Context noApplication = new ContextWrapper(context) {
            @Override
            public Context getApplicationContext() {
                return null;
            }
        };
        // With initialized forced to false, a null context makes init itself fail.
        manager.initSDK(null, null, recorder);
        new YandexATInterstitialAdapter().internalLoad(noApplication, Recorder.map("unit_id", "demo-interstitial"), null, recorder);
        new YandexATRewardedVideoAdapter().internalLoad(noApplication, Recorder.map("unit_id", "demo-rewarded"), null, recorder);
        new YandexATAdapter().internalLoad(noApplication, Recorder.map("unit_id", "demo-native"), null, recorder);
        assertEquals(Arrays.asList("init failed: Yandex init fail:context is null",
                "load error : Yandex init fail:context is null", "load error : Yandex init fail:context is null",
                "load error : Yandex init fail:context is null"), recorder.events);
        // Initializes again with no callback so later tests don't inherit the failed state.
        manager.initSDK(context, null, null);
    }

    @Test
    public void adaptersAnswerBidRequestInfo() throws Exception {
        // For each adapter the test checks one "bid" event, the unit echoed back, a non-empty
        // token, no size fields for non-banner formats, and the unit kept as the placement id.
        for (ATBaseAdAdapter adapter : Arrays.asList(new YandexATInterstitialAdapter(), new YandexATRewardedVideoAdapter(), new YandexATAdapter())) {
            recorder.events.clear();
            adapter.getBidRequestInfo(context, Recorder.map("unit_id", "unit-7"), null, recorder);
            assertEquals(Collections.singletonList("bid"), recorder.events);
            JSONObject request = ((YandexBidRequestInfo) recorder.bidRequestInfo).toRequestJSONObject();
            assertEquals("unit-7", request.getString("unit_id"));
            assertFalse(request.getString("bid_token").isEmpty());
            assertFalse(request.has("ad_width"));
            assertEquals("unit-7", adapter.getNetworkPlacementId());
        }
    }

    @Test
    public void bannerBidCarriesSize() throws Exception {
        // With BANNER_TYPE, size "4" adds the banner's dimensions to the bid, here 320x100.
        manager.requestBidToken(context, Recorder.map("unit_id", "b", "size", "4"), null, YandexATInitManager.BANNER_TYPE, recorder);
        JSONObject request = recorder.bidRequestInfo.toRequestJSONObject();
        assertEquals(320, request.getInt("ad_width"));
        assertEquals(100, request.getInt("ad_height"));
    }

    private static String size(BannerAdSize size) {
        return size.getWidth() + "x" + size.getHeight();
    }

    @Test
    public void bannerSizeRules() {
        // Size values 1 to 7 select these inline sizes in order: "5" gives 320x50.
        String[] inline = {"240x400", "320x250", "300x300", "320x100", "320x50", "400x240", "728x90"};
        for (int i = 0; i < inline.length; i++) {
            assertEquals(inline[i], size(YandexATInitManager.createBannerSize(context, Recorder.map("size", "" + (i + 1)), null)));
        }
        // Any other value, numeric like "8" or not like "x", falls back to a sticky banner as wide
        // as the screen in dp, rounded: 1080 px at density 3.0 gives 360.
        float density = context.getResources().getDisplayMetrics().density;
        int screenWidth = (int) (context.getResources().getDisplayMetrics().widthPixels / density + 0.5f);
        String sticky = size(BannerAdSize.stickySize(context, screenWidth));
        assertEquals(sticky, size(YandexATInitManager.createBannerSize(context, Recorder.map("size", "8"), null)));
        assertEquals(sticky, size(YandexATInitManager.createBannerSize(context, Recorder.map("size", "x"), null)));

        // key_width alone leaves the size chosen by "size". Width and height together give an
        // inline size of exactly those values, and a string width is accepted. banner_sticky_width
        // overrides both with a sticky size of that width.
        Map<String, Object> params = Recorder.map("size", "5");
        assertEquals("320x50", size(YandexATInitManager.createBannerSize(context, params, Recorder.map("key_width", 200))));
        assertEquals("200x60", size(YandexATInitManager.createBannerSize(context, params, Recorder.map("key_width", "200", "key_height", 60))));
        assertEquals(size(BannerAdSize.stickySize(context, 360)), size(YandexATInitManager.createBannerSize(context, params,
                Recorder.map("banner_sticky_width", 360, "key_width", 200, "key_height", 60))));
    }

    @Test
    public void requestsCarryParametersAndBiddingData() {
        // Each request carries adapter_network_name "topon"; an empty or null bidding string gives
        // no bidding data.
        AdRequest plain = manager.createAdRequest("");
        assertEquals("topon", plain.getParameters().get("adapter_network_name"));
        assertNull(plain.getBiddingData());
        assertNull(manager.createAdRequest(null).getBiddingData());
        assertEquals("rq", manager.createAdRequest("rq").getBiddingData());

        // A configuration carries the unit id and an adapter_version parameter, and has bidding
        // data only when a non-null string is given.
        AdRequestConfiguration configuration = manager.createAdRequestConfiguration("u", null);
        assertEquals("u", configuration.getAdUnitId());
        assertTrue(configuration.getParameters().containsKey("adapter_version"));
        assertNull(configuration.getBiddingData());
        assertEquals("rq", manager.createAdRequestConfiguration("u", "rq").getBiddingData());
    }

    @Test
    public void consentReachesSdk() throws Exception {
        // The SDK's stored consent is read through reflection after each call; in each case it
        // follows isConsent, whatever the EU flag.
        Field consent = MobileAds.class.getDeclaredField("userConsent");
        consent.setAccessible(true);
        assertTrue(new YandexATInterstitialAdapter().setUserDataConsent(context, true, false));
        assertEquals(true, consent.get(null));
        assertTrue(new YandexATRewardedVideoAdapter().setUserDataConsent(context, false, true));
        assertEquals(false, consent.get(null));
        // Only the stored consent is checked here, not the native adapter's return value.
        new YandexATAdapter().setUserDataConsent(context, true, false);
        assertEquals(true, consent.get(null));
    }
}
