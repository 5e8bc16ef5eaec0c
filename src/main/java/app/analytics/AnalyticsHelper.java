package app.analytics;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import h.c.b.b.l.g_2;
import h.c.d.u.i_2;
import h.c.d.u.j;

public class AnalyticsHelper {
    public Activity activity;
    public FirebaseAnalytics analytics;
    public i_2 remoteConfig;
    public Runnable onConfigLoaded;

    public AnalyticsHelper(Activity activity) {
        this.activity = activity;

        initAnalytics();
        initRemoteConfig();
    }

    private void onFetchComplete(g_2 task) {
        // onConfigLoaded may be assigned after construction. If it is still null when the fetch
        // finishes, nothing runs.
        if (onConfigLoaded != null)
            onConfigLoaded.run();
    }

    /**
     * Returns defaultValue for an empty value, a non-numeric one such as "1.5", or any exception
     * thrown by the lookup.
     */
    public int getIntConfig(String key, int defaultValue) {
        try {
            String value = remoteConfig.f(key);
            if (!value.equals(""))
                return Integer.parseInt(value);
        } catch (Exception e) { }
        return defaultValue;
    }

    public final void initAnalytics() {
        analytics = FirebaseAnalytics.getInstance(activity);
    }

    public final void initRemoteConfig() {
        remoteConfig = i_2.d();

        j.b_2 builder = new j.b_2();
        builder.d(0L);
        j configSettings = builder.c();

        remoteConfig.q(configSettings);
        remoteConfig.c().b(activity, this::onFetchComplete);
    }

    public void logEvent(String name) {
        // Events are sent with an empty Bundle. Any Exception is swallowed, so logging never
        // passes one to callers.
        try {
            Bundle bundle = new Bundle();
            analytics.logEvent(name, bundle);
        } catch (Exception e) { }
    }
}
