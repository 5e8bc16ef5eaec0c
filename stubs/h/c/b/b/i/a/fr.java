// Stand-in for the Google Mobile Ads SDK, which no registry here serves (see README).
package h.c.b.b.i.a;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Ad request extras; it keeps those handed to it. */
public class fr {
    public final List<NetworkExtras> networkExtras = new ArrayList<>();
    public final Map<Class<?>, Bundle> adapterExtras = new HashMap<>();
    public final Map<Class<?>, Bundle> customEventExtras = new HashMap<>();

    public void n(NetworkExtras extras) {
        networkExtras.add(extras);
    }

    public void o(Class<? extends MediationAdapter> adapterClass, Bundle extras) {
        adapterExtras.put(adapterClass, extras);
    }

    public void p(Class<? extends CustomEvent> eventClass, Bundle extras) {
        customEventExtras.put(eventClass, extras);
    }
}
