/*
 * Wraps a loaded UnifiedNativeAd as a mediation native ad mapper. The constructor copies each
 * asset and the video controller into the mapper, and trackViews later binds the same ad object to
 * the view being tracked.
 */
package ads.mediation.adapter;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.zze;
import com.google.android.gms.ads.formats.zzg;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

import java.util.Map;

public final class NativeAdWrapper extends UnifiedNativeAdMapper {
    public final UnifiedNativeAd nativeAd;

    public NativeAdWrapper(UnifiedNativeAd unifiedNativeAd) {
        nativeAd = unifiedNativeAd;
        setHeadline(unifiedNativeAd.getHeadline());
        setImages(unifiedNativeAd.getImages());
        setBody(unifiedNativeAd.getBody());
        setIcon(unifiedNativeAd.getIcon());
        setCallToAction(unifiedNativeAd.getCallToAction());
        setAdvertiser(unifiedNativeAd.getAdvertiser());
        setStarRating(unifiedNativeAd.getStarRating());
        setStore(unifiedNativeAd.getStore());
        setPrice(unifiedNativeAd.getPrice());
        zzb(unifiedNativeAd.zza());
        // Both override flags are set to true for every wrapped ad, whatever the ad's own
        // contents.
        setOverrideImpressionRecording(true);
        setOverrideClickHandling(true);
        zza(unifiedNativeAd.getVideoController());
    }

    @Override
    public final void trackViews(View view, Map<String, View> map, Map<String, View> map2) {
        // A view of type zzg takes the ad directly and the method returns. Any other view is
        // looked up in the static map zze.zza, and a view with no entry there is left untouched.
        if (view instanceof zzg) {
            zzg adView = (zzg) view;
            adView.setNativeAd(nativeAd);
            return;
        }
        zze viewHolder = (zze) zze.zza.get(view);
        if (viewHolder != null) {
            viewHolder.setNativeAd(nativeAd);
        }
    }
}
