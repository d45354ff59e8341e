/*
 * Drives the Yandex interstitial adapter through the mediation stubs under Robolectric and checks
 * the events it reports to a Recorder. The Recorder serves as both load listener and show
 * listener, so one list holds the whole sequence in order. Every test starts with internalLoad,
 * since show and destroy act on what the load leaves in the adapter.
 */
package com.anythink.network.yandex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class YandexATInterstitialAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new test instance per test method, so each test gets a fresh recorder and
     * adapter and an empty events list.
     */
    private final Recorder recorder = new Recorder();
    private final YandexATInterstitialAdapter adapter = new YandexATInterstitialAdapter();

    @Test
    public void loadsShowsOnceAndClears() {
        // The unit id must be a key in the inventory file. The load completes before internalLoad
        // returns, since the next line already expects loaded.
        adapter.internalLoad(context, Recorder.map("unit_id", "demo-interstitial"), null, recorder);
        assertEquals(Collections.singletonList("loaded"), recorder.events);
        assertTrue(adapter.isAdReady());
        assertEquals("demo-interstitial", adapter.getNetworkPlacementId());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // internalShow stores the recorder as the show listener before showing, and afterwards the
        // ad is spent, so isAdReady turns false.
        adapter.internalShow(activity, recorder);
        assertFalse(adapter.isAdReady());
        // Showing the spent ad again adds only a second close, with no show event, as the expected
        // list pins.
        adapter.show(activity);
        assertEquals(Arrays.asList("loaded", "show", "close", "close"), recorder.events);

        // Destroy does not clear at once: the ad stays set until the main looper runs its posted
        // tasks, and then both the ad and the loader are null.
        adapter.destory();
        assertNotNull(adapter.interstitialAd);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(adapter.interstitialAd);
        assertNull(adapter.adLoader);
    }

    @Test
    public void showOnFinishingActivityReportsError() {
        adapter.internalLoad(context, Recorder.map("unit_id", "demo-interstitial"), null, recorder);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A finishing activity is reported as a show error carrying a message, not as a show.
        activity.finish();
        adapter.internalShow(activity, recorder);
        assertEquals(Arrays.asList("loaded", "show error : activity is finishing: Spring sale"), recorder.events);
    }

    @Test
    public void loadErrors() {
        // Null extras and an empty unit id give the same error. An unknown id reaches the
        // inventory and fails with its no-fill error, which carries code 4.
        adapter.internalLoad(context, null, null, recorder);
        adapter.internalLoad(context, Recorder.map("unit_id", ""), null, recorder);
        adapter.internalLoad(context, Recorder.map("unit_id", "missing"), null, recorder);
        assertEquals(Arrays.asList("load error : adUnitId is empty", "load error : adUnitId is empty",
                "load error 4: no fill: unit missing is not in stubs/ads.json"), recorder.events);
        // No failed load leaves a ready ad, and destroy after failed loads alone must not throw.
        assertFalse(adapter.isAdReady());
        adapter.destory();
    }
}
