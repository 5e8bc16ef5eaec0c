/*
 * Chainable builder: zzd records a query string, and zza, zzb and zzc forward network extras, or
 * adapter and custom-event classes with their bundles, to the held fr object. Each of these
 * returns this, so calls chain. The static a and b read those two fields back from a given
 * builder.
 */
package com.google.android.gms.ads.search;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;

import h.c.b.b.i.a.fr;

public final class zzc
{
    public final fr a = new fr();
    public String b;

    public final zzc zzd(String query)
    {
        this.b = query;
        return this;
    }

    public final zzc zza(NetworkExtras networkExtras)
    {
        this.a.n(networkExtras);
        return this;
    }

    public final zzc zzb(Class<? extends MediationAdapter> adapterClass, Bundle networkExtras)
    {
        this.a.o(adapterClass, networkExtras);
        return this;
    }

    public final zzc zzc(Class<? extends CustomEvent> adapterClass, Bundle networkExtras)
    {
        this.a.p(adapterClass, networkExtras);
        return this;
    }

    public static String a(zzc searchBuilder)
    {
        return searchBuilder.b;
    }

    public static fr b(zzc searchBuilder)
    {
        return searchBuilder.a;
    }
}
