// Stand-in for the Google Mobile Ads SDK, which no registry here serves (see README).
package com.google.android.gms.ads.formats;

import java.util.List;

/** A loaded native ad: its display fields. */
public abstract class UnifiedNativeAd {
    public abstract String getHeadline();

    public abstract List<Object> getImages();

    public abstract String getBody();

    public abstract Object getIcon();

    public abstract String getCallToAction();

    public abstract String getAdvertiser();

    public abstract Double getStarRating();

    public abstract String getStore();

    public abstract String getPrice();

    /** The ad choices info. */
    public abstract Object zza();

    public abstract Object getVideoController();
}
