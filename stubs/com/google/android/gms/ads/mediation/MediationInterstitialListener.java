// Stand-in for the Google Mobile Ads SDK, which no registry here serves (see README).
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.LoadAdError;

public interface MediationInterstitialListener {
    void onAdClosed(MediationAdapter adapter);

    void onAdFailedToLoad(MediationAdapter adapter, LoadAdError error);

    void onAdLoaded(MediationAdapter adapter);

    void onAdOpened(MediationAdapter adapter);
}
