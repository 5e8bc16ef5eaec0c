// Stand-in for the Google Mobile Ads SDK, which no registry here serves (see README).
package h.c.b.b.i.a;

/** Ad click listener. */
public interface cn {
    void onAdClicked();
}
