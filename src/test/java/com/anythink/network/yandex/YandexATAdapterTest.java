/*
 * Tests the native adapter end to end against the ad inventory in native-ads.json, which
 * useNativeInventory selects through the yandex.ads property before each test. load gets the
 * adapter class as the host does and loads with the shared Recorder. It then checks that exactly
 * one "loaded" event arrived, clears the events and attaches the recorder as the ad's event
 * listener, so later assertions see only view events. Units "app", "content" and "media" give the
 * different asset sets the mapping test compares against.
 */
package com.anythink.network.yandex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.ATSDKUtils;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.yandex.mobile.ads.nativeads.template.NativeBannerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class YandexATAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * New for every test, since JUnit builds a fresh instance per test method.
     */
    private final Recorder recorder = new Recorder();

    @Before
    public void useNativeInventory() {
        System.setProperty("yandex.ads", "src/test/resources/native-ads.json");
    }

    @After
    public void useDefaultInventory() {
        // System properties are process-wide, so clearing after each test keeps other test classes
        // on their default inventory.
        System.clearProperty("yandex.ads");
    }

    private YandexATNativeAd load(Map<String, Object> serviceExtras, Map<String, Object> localExtras) throws Exception {
        // The host finds the native adapter through the interstitial adapter's format map.
        Class<? extends ATBaseAdAdapter> type = new YandexATInterstitialAdapter().getFormatAdapterMap().get(0);
        ATBaseAdAdapter adapter = type.getDeclaredConstructor().newInstance();
        adapter.internalLoad(context, serviceExtras, localExtras, recorder);
        // The load has to finish before internalLoad returns; a callback delivered later would
        // leave events empty here.
        assertEquals(Collections.singletonList("loaded"), recorder.events);
        recorder.events.clear();
        YandexATNativeAd ad = (YandexATNativeAd) recorder.ads[0];
        ad.setNativeEventListener(recorder);
        return ad;
    }

    @Test
    public void customModeMapsAssets() throws Exception {
        YandexATNativeAd ad = load(Recorder.map("unit_id", "app"), null);
        assertFalse(ad.isNativeExpress());
        assertEquals("Puzzle Garden", ad.getTitle());
        assertEquals("Grow puzzles.", ad.getDescriptionText());
        assertEquals("garden.example", ad.getDomain());
        assertEquals("Ages 3+", ad.getWarning());
        assertEquals("Install", ad.getCallToActionText());
        assertEquals("Garden Games", ad.getAdFrom());
        assertEquals(5.0, ad.getStarRating(), 0);
        assertEquals(1.99, ad.getAppPrice(), 0);
        assertEquals(1200, ad.getMainImageWidth());
        assertEquals(628, ad.getMainImageHeight());
        // An app ad gives interaction type 1 and source "1"; below, content gives 2 and "2", and
        // media gives 0.
        assertEquals(1, ad.getNativeInteractionType());
        assertEquals("1", ad.getAdSourceType());
        assertTrue(ad.getAdIconView() instanceof ImageView);

        YandexATNativeAd content = load(Recorder.map("unit_id", "content"), null);
        assertEquals(4.0, content.getStarRating(), 0);
        // Content has no price, so getAppPrice is null rather than 0, and it has no icon view.
        assertNull(content.getAppPrice());
        assertEquals(2, content.getNativeInteractionType());
        assertEquals("2", content.getAdSourceType());
        assertNull(content.getAdIconView());

        assertEquals(0, load(Recorder.map("unit_id", "media"), null).getNativeInteractionType());
    }

    /**
     * Six text views go into the ad's own container ahead of the media view, so anything prepare
     * appends comes last. The icon view passed is the ad's own, which is null for content ads.
     */
    private TextView[] prepare(YandexATNativeAd ad) {
        ViewGroup container = ad.getCustomAdContainer();
        TextView[] views = new TextView[6];
        for (int i = 0; i < views.length; i++) {
            views[i] = new TextView(context);
            container.addView(views[i]);
        }
        container.addView(ad.getAdMediaView());
        ATNativePrepareInfo info = new ATNativePrepareInfo();
        info.setTitleView(views[0]);
        info.setDescView(views[1]);
        info.setCtaView(views[2]);
        info.setAdFromView(views[3]);
        info.setDomainView(views[4]);
        info.setWarningView(views[5]);
        info.setIconView(ad.getAdIconView());
        ad.prepare(container, info);
        return views;
    }

    @Test
    public void prepareBindsViewsAndReportsEvents() throws Exception {
        YandexATNativeAd ad = load(Recorder.map("unit_id", "app"), null);
        TextView[] views = prepare(ad);
        // Expected order follows the setter order in prepare: title, description, call to action,
        // ad-from, domain, warning.
        assertEquals(Arrays.asList("Puzzle Garden", "Grow puzzles.", "Install", "Garden Games", "garden.example", "Ages 3+"),
                Arrays.stream(views).map(v -> v.getText().toString()).collect(java.util.stream.Collectors.toList()));
        ViewGroup container = (ViewGroup) views[0].getParent();
        // prepare appends the feedback icon as the last child; by default it is 15dp wide, placed
        // bottom-right with a 2dp right margin.
        View feedback = container.getChildAt(container.getChildCount() - 1);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) feedback.getLayoutParams();
        assertTrue(feedback instanceof ImageView);
        assertEquals(ATSDKUtils.dip2px(context, 15), params.width);
        assertEquals(Gravity.BOTTOM | Gravity.RIGHT, params.gravity);
        assertEquals(ATSDKUtils.dip2px(context, 2), params.rightMargin);

        // The first click on a bound view records an impression, then the click.
        views[0].performClick();
        assertEquals(Arrays.asList("impression", "click"), recorder.events);

        // After destroy the same click records nothing new, so the events are no longer reported.
        ad.destroy();
        views[0].performClick();
        assertEquals(Arrays.asList("impression", "click"), recorder.events);
    }

    @Test
    public void devParamsPlaceFeedbackIcon() throws Exception {
        YandexATNativeAd ad = load(Recorder.map("unit_id", "app"), null);
        FrameLayout.LayoutParams custom = new FrameLayout.LayoutParams(40, 40, Gravity.TOP);
        // feedback_frame_layout_params replaces the default placement, and the very same params
        // object ends up on the icon.
        ad.setDevParams(Recorder.map("feedback_frame_layout_params", custom));
        ViewGroup container = (ViewGroup) prepare(ad)[0].getParent();
        assertSame(custom, container.getChildAt(container.getChildCount() - 1).getLayoutParams());
    }

    @Test
    public void expressModeGivesBannerView() throws Exception {
        // unit_type "1" selects express mode; key_width 300 fixes the banner width.
        YandexATNativeAd ad = load(Recorder.map("unit_id", "app", "unit_type", "1"), Recorder.map("key_width", 300));
        assertTrue(ad.isNativeExpress());
        // Express mode exposes no container and no separate text assets; the banner's first two
        // children carry title and description.
        assertNull(ad.getCustomAdContainer());
        assertNull(ad.getTitle());
        NativeBannerView banner = (NativeBannerView) ad.getAdMediaView();
        assertEquals(300, banner.getLayoutParams().width);
        assertEquals("Puzzle Garden", ((TextView) banner.getChildAt(0)).getText().toString());
        assertEquals("Grow puzzles.", ((TextView) banner.getChildAt(1)).getText().toString());

        Resources resources = context.getResources();
        YandexATNativeAd noWidth = load(Recorder.map("unit_id", "app", "unit_type", "1"), null);
        // Without key_width the width is the shorter screen side in pixels: 1080 on a 1080x1920
        // screen.
        assertEquals(Math.min(resources.getDisplayMetrics().widthPixels, resources.getDisplayMetrics().heightPixels),
                noWidth.getAdMediaView().getLayoutParams().width);
        // destroy also drops the media view.
        noWidth.destroy();
        assertNull(noWidth.getAdMediaView());
    }

    @Test
    public void loadErrors() {
        YandexATAdapter adapter = new YandexATAdapter();
        // The empty unit fails before any SDK work; "missing" reaches the inventory, which answers
        // no fill with code 4.
        adapter.internalLoad(context, Recorder.map("unit_id", ""), null, recorder);
        adapter.internalLoad(context, Recorder.map("unit_id", "missing"), null, recorder);
        assertEquals(Arrays.asList("load error : adUnitId is empty",
                "load error 4: no fill: unit missing is not in src/test/resources/native-ads.json"), recorder.events);
    }
}
