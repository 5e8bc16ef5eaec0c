// Stand-in for the Google Mobile Ads SDK, which no registry here serves (see README).
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEvent {
}
