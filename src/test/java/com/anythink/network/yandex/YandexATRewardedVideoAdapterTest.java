/*
 * Drives the Yandex rewarded video adapter through the mediation stubs under Robolectric and
 * records its load and playback callbacks in a Recorder. The success test also reads the adapter's
 * network info map from inside the reward callback and checks the reward entry found there. As for
 * interstitials, destroy clears the ad only after the main looper runs.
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
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class YandexATRewardedVideoAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Recorder recorder = new Recorder();
    private final YandexATRewardedVideoAdapter adapter = new YandexATRewardedVideoAdapter();

    @Test
    public void loadsShowsRewardsAndClears() {
        adapter.internalLoad(context, Recorder.map("unit_id", "demo-rewarded"), null, recorder);
        assertEquals(Collections.singletonList("loaded"), recorder.events);
        assertTrue(adapter.isAdReady());
        // After load alone the info map is null, so the reward entry is looked up during the
        // reward callback below.
        assertNull(adapter.getNetworkInfoMap());

        // A one-slot array lets the lambda store a value, because locals captured by a lambda must
        // be effectively final.
        Object[] rewardSeen = new Object[1];
        recorder.onRewardHook = () -> rewardSeen[0] = adapter.getNetworkInfoMap().get("at_reward_info");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        adapter.internalShow(activity, recorder);
        assertFalse(adapter.isAdReady());
        // Showing the spent ad again repeats play end, reward and close without play start, which
        // the expected list pins.
        adapter.show(activity);
        assertEquals(Arrays.asList("loaded", "play start", "play end", "reward", "close", "play end", "reward", "close"),
                recorder.events);
        Map<?, ?> reward = (Map<?, ?>) rewardSeen[0];
        // The reward map holds the amount and type under yandex_ prefixed keys, with the amount
        // kept as an Integer.
        assertEquals(10, reward.get("yandex_reward_amount"));
        assertEquals("coins", reward.get("yandex_reward_type"));

        // As in the interstitial test, the ad stays set until the main looper idles, and then the
        // ad and its loader are both null.
        adapter.destory();
        assertNotNull(adapter.rewardedAd);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(adapter.rewardedAd);
        assertNull(adapter.rewardedAdLoader);
    }

    @Test
    public void showOnFinishingActivityReportsPlayFailed() {
        adapter.internalLoad(context, Recorder.map("unit_id", "demo-rewarded"), null, recorder);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A finishing activity is reported as play failed, so the listener sees neither play start
        // nor reward.
        activity.finish();
        adapter.internalShow(activity, recorder);
        assertEquals(Arrays.asList("loaded", "play failed : activity is finishing: Watch and earn"), recorder.events);
    }

    @Test
    public void loadErrors() {
        // An empty id fails before the inventory is read, and an unknown id fails with the
        // inventory's no-fill error, code 4. Both strings are matched exactly.
        adapter.internalLoad(context, Recorder.map("unit_id", ""), null, recorder);
        adapter.internalLoad(context, Recorder.map("unit_id", "missing"), null, recorder);
        assertEquals(Arrays.asList("load error :  adunitid is empty",
                "load error 4: no fill: unit missing is not in stubs/ads.json"), recorder.events);
        assertFalse(adapter.isAdReady());
    }
}
