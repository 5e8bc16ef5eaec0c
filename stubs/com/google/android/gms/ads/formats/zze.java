// Stand-in for the Google Mobile Ads SDK, which no registry here serves (see README).
package com.google.android.gms.ads.formats;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/** A registered native ad view holder; zza maps views to their holders. */
public class zze {
    public static final Map<View, zze> zza = new WeakHashMap<>();

    public UnifiedNativeAd nativeAd;

    public void setNativeAd(UnifiedNativeAd ad) {
        nativeAd = ad;
    }
}
