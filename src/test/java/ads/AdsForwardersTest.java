/*
 * Drives the mediation forwarders and the native ad wrapper the way the ads SDK would, then checks
 * what reaches the listener, the adapter and the views. Each listener is a reflection proxy that
 * records every call in heard as the method name followed by the arguments after the adapter. The
 * listener tests therefore compare one ordered list. The native and search tests read fields back
 * and compare them by value or identity.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.zze;
import com.google.android.gms.ads.formats.zzg;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;
import com.google.android.gms.ads.search.zzc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ads.mediation.adapter.BannerListenerForwarder;
import ads.mediation.adapter.InterstitialFullScreenForwarder;
import ads.mediation.adapter.InterstitialLoadForwarder;
import ads.mediation.adapter.NativeAdWrapper;

/** The mediation forwarders, called as the ads SDK calls them. */
@RunWith(RobolectricTestRunner.class)
public class AdsForwardersTest {
    /**
     * Every proxy listener asserts that this exact adapter is the first argument of each call, so
     * a forwarder passing any other adapter fails at the call itself.
     */
    final AbstractAdViewAdapter adapter = new AbstractAdViewAdapter() { };
    final List<String> heard = new ArrayList<>();

    /** A listener that notes each call with its arguments after the adapter. */
    @SuppressWarnings("unchecked")
    <T> T listener(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (p, m, args) -> {
            assertSame(adapter, args[0]);
            // Drops args[0], the adapter, and appends the list form of the rest, so a call with
            // only the adapter becomes onAdLoaded[] and one with two strings becomes zza[level,
            // 7].
            heard.add(m.getName() + Arrays.asList(args).subList(1, args.length));
            return null;
        });
    }

    @Test
    public void bannerEventsReachTheListenerWithTheAdapter() {
        BannerListenerForwarder forwarder = new BannerListenerForwarder(adapter, listener(MediationBannerListener.class));
        LoadAdError error = new LoadAdError(3, "no fill");
        forwarder.onAdLoaded();
        forwarder.onAdOpened();
        forwarder.onAdClicked();
        forwarder.onAdClosed();
        forwarder.onAdFailedToLoad(error);
        forwarder.onAppEvent("level", "7");
        // The failure entry is built from the error's own string form, and the app event is
        // expected at a listener method named zza carrying both strings.
        assertEquals(Arrays.asList("onAdLoaded[]", "onAdOpened[]", "onAdClicked[]", "onAdClosed[]",
                "onAdFailedToLoad[" + error + "]", "zza[level, 7]"), heard);
    }

    @Test
    public void aLoadedInterstitialIsKeptAndReportsItsFullScreenEvents() {
        InterstitialLoadForwarder forwarder = new InterstitialLoadForwarder(adapter, listener(MediationInterstitialListener.class));
        InterstitialAd ad = new InterstitialAd();
        // Loading is expected to store the ad on the adapter and give it a full-screen callback
        // that forwards to the same listener.
        forwarder.onAdLoaded(ad);
        assertSame(ad, adapter.mInterstitialAd);
        assertTrue(ad.fullScreenContentCallback instanceof InterstitialFullScreenForwarder);
        // Showing the content must be heard as onAdOpened and dismissing it as onAdClosed.
        ad.fullScreenContentCallback.onAdShowedFullScreenContent();
        ad.fullScreenContentCallback.onAdDismissedFullScreenContent();
        // A null error is still forwarded and shows up as onAdFailedToLoad[null].
        forwarder.onAdFailedToLoad(null);
        assertEquals(Arrays.asList("onAdLoaded[]", "onAdOpened[]", "onAdClosed[]", "onAdFailedToLoad[null]"), heard);
    }

    @Test
    public void theNativeMapperCopiesTheAdAndHandsItToItsViews() {
        // Each getter returns a distinct value, so a field filled from the wrong getter breaks the
        // list comparison.
        UnifiedNativeAd ad = new UnifiedNativeAd() {
            public String getHeadline() { return "Tiles"; }
            public List<Object> getImages() { return Collections.singletonList("image"); }
            public String getBody() { return "Merge them"; }
            public Object getIcon() { return "icon"; }
            public String getCallToAction() { return "Install"; }
            public String getAdvertiser() { return "Studio"; }
            public Double getStarRating() { return 4.5; }
            public String getStore() { return "Store"; }
            public String getPrice() { return "Free"; }
            public Object zza() { return "choices"; }
            public Object getVideoController() { return "video"; }
        };
        NativeAdWrapper mapper = new NativeAdWrapper(ad);
        // The expected list follows the order of the fields read below, with the star rating
        // compared as the Double 4.5.
        assertEquals(Arrays.asList("Tiles", "Merge them", "Install", "Studio", "Store", "Free", 4.5, "icon", "choices", "video"),
                Arrays.asList(mapper.headline, mapper.body, mapper.callToAction, mapper.advertiser, mapper.store, mapper.price,
                        mapper.starRating, mapper.icon, mapper.adChoicesContent, mapper.videoController));
        assertTrue(mapper.overrideClickHandling && mapper.overrideImpressionRecording);

        // The first trackViews call passes a zzg view and expects the ad to be set on it directly.
        zzg adView = new zzg(RuntimeEnvironment.getApplication());
        mapper.trackViews(adView, null, null);
        assertSame(ad, adView.nativeAd);
        View view = new View(RuntimeEnvironment.getApplication());
        zze holder = new zze();
        // A plain View is expected to get the ad only through the holder registered for it in
        // zze.zza, so the holder is put in before trackViews runs.
        zze.zza.put(view, holder);
        mapper.trackViews(view, null, null);
        assertSame(ad, holder.nativeAd);
    }

    @Test
    public void theSearchRequestBuilderKeepsTheQueryAndExtras() {
        NetworkExtras extras = new NetworkExtras() { };
        Bundle bundle = new Bundle();
        // One bundle is passed twice, keyed by two different classes, so each lookup below must
        // return that same object.
        zzc builder = new zzc().zzd("tiles").zza(extras).zzb(MediationAdapter.class, bundle).zzc(CustomEvent.class, bundle);
        assertEquals("tiles", zzc.a(builder));
        // Only one network extras object was added, so the list must hold it alone.
        assertEquals(Collections.singletonList(extras), zzc.b(builder).networkExtras);
        assertSame(bundle, zzc.b(builder).adapterExtras.get(MediationAdapter.class));
        assertSame(bundle, zzc.b(builder).customEventExtras.get(CustomEvent.class));
    }
}
