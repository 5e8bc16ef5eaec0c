/*
 * Relays banner ad events from the ads SDK to a mediation banner listener. Each AdListener
 * callback, and the app-event callback, calls the matching listener method and names the adapter
 * as the source. No state is kept beyond the two references set at construction.
 */
package ads.mediation.adapter;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AppEventListener;
import com.google.android.gms.ads.mediation.MediationBannerListener;

import h.c.b.b.i.a.cn;

public final class BannerListenerForwarder extends AdListener implements AppEventListener, cn {
    public final AbstractAdViewAdapter adapter;
    public final MediationBannerListener listener;

    public BannerListenerForwarder(AbstractAdViewAdapter adapter, MediationBannerListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public final void onAdClicked() {
        this.listener.onAdClicked(this.adapter);
    }

    @Override
    public final void onAdClosed() {
        this.listener.onAdClosed(this.adapter);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.listener.onAdFailedToLoad(this.adapter, loadAdError);
    }

    @Override
    public final void onAdLoaded() {
        this.listener.onAdLoaded(this.adapter);
    }

    @Override
    public final void onAdOpened() {
        this.listener.onAdOpened(this.adapter);
    }

    /**
     * App events carry a name string and a data string, and both go unchanged to the listener's
     * zza together with the adapter.
     */
    @Override
    public final void onAppEvent(String str, String str2) {
        this.listener.zza(this.adapter, str, str2);
    }
}
