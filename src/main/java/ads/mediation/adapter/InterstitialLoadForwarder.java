/*
 * Handles the result of loading an interstitial for the adapter. Failures go straight to the
 * mediation listener, while a successful load stores the ad on the adapter and wires up its
 * full-screen events before announcing it.
 */
package ads.mediation.adapter;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public final class InterstitialLoadForwarder extends InterstitialAdLoadCallback {
    public final AbstractAdViewAdapter adapter;
    public final MediationInterstitialListener listener;

    public InterstitialLoadForwarder(AbstractAdViewAdapter abstractAdViewAdapter, MediationInterstitialListener mediationInterstitialListener) {
        this.adapter = abstractAdViewAdapter;
        this.listener = mediationInterstitialListener;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.listener.onAdFailedToLoad(this.adapter, loadAdError);
    }

    @Override
    public final void onAdLoaded(Object obj) {
        // The loaded object is cast to InterstitialAd, so a different type throws
        // ClassCastException.
        InterstitialAd interstitialAd = (InterstitialAd) obj;
        // Storing the ad and attaching its callback come before onAdLoaded, so a listener reacting
        // to the load already finds the ad on the adapter with its open and close events routed.
        this.adapter.mInterstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new InterstitialFullScreenForwarder(this.adapter, this.listener));
        this.listener.onAdLoaded(this.adapter);
    }
}
