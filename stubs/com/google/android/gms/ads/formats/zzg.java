// Stand-in for the Google Mobile Ads SDK, which no registry here serves (see README).
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

/** A native ad view; it shows the ad handed to it. */
public class zzg extends FrameLayout {
    public UnifiedNativeAd nativeAd;

    public zzg(Context context) {
        super(context);
    }

    public void setNativeAd(UnifiedNativeAd ad) {
        nativeAd = ad;
    }
}
