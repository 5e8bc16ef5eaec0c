// Stand-in for the Google Mobile Ads SDK, which no registry here serves (see README).
package com.google.android.gms.ads.mediation;

import android.view.View;

import java.util.List;
import java.util.Map;

/** Maps a native ad for mediation: its display fields and its view tracking. */
public abstract class UnifiedNativeAdMapper {
    /**
     * These fields are public in this stub and it has no getters, unlike the SDK class, which
     * keeps them private behind getters such as getHeadline.
     */
    public String headline, body, callToAction, advertiser, store, price;
    public List<Object> images;
    public Object icon, adChoicesContent, videoController;
    public Double starRating;
    public boolean overrideImpressionRecording, overrideClickHandling;

    public void setHeadline(String headline) { this.headline = headline; }

    public void setImages(List<Object> images) { this.images = images; }

    public void setBody(String body) { this.body = body; }

    public void setIcon(Object icon) { this.icon = icon; }

    public void setCallToAction(String callToAction) { this.callToAction = callToAction; }

    public void setAdvertiser(String advertiser) { this.advertiser = advertiser; }

    public void setStarRating(Double starRating) { this.starRating = starRating; }

    public void setStore(String store) { this.store = store; }

    public void setPrice(String price) { this.price = price; }

    public void zzb(Object adChoicesContent) { this.adChoicesContent = adChoicesContent; }

    public void zza(Object videoController) { this.videoController = videoController; }

    public void setOverrideImpressionRecording(boolean override) { overrideImpressionRecording = override; }

    public void setOverrideClickHandling(boolean override) { overrideClickHandling = override; }

    public void trackViews(View containerView, Map<String, View> clickableAssetViews, Map<String, View> nonClickableAssetViews) { }
}
