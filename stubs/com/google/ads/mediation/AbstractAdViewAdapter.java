// Stand-in for the Google Mobile Ads SDK, which no registry here serves (see README).
package com.google.ads.mediation;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.mediation.MediationAdapter;

/** The adapter that the forwarders report as the source of their events. */
public abstract class AbstractAdViewAdapter implements MediationAdapter {
    public InterstitialAd mInterstitialAd;
}
