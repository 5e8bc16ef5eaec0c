/*
 * Wraps Firebase Analytics and Remote Config for one Activity. The constructor gets the analytics
 * instance first. It then sets a zero minimum fetch interval and starts fetchAndActivate, tied to
 * the activity. When that task finishes, onConfigLoaded runs if it is set. getIntConfig reads
 * activated values as integers with a fallback, and logEvent records an event with no parameters.
 */
package app.analytics;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class AnalyticsHelper {
    public Activity activity;
    public FirebaseAnalytics analytics;
    public FirebaseRemoteConfig remoteConfig;
    public Runnable onConfigLoaded;

    public AnalyticsHelper(Activity activity) {
        this.activity = activity;

        initAnalytics();
        initRemoteConfig();
    }

    /**
     * Runs on any completion, success or failure. The field is read only at this point, so a
     * callback assigned after construction still runs if it is set before the task finishes.
     */
    private void onFetchComplete(Task task) {
        if (onConfigLoaded != null)
            onConfigLoaded.run();
    }

    /**
     * An empty string and a value that fails to parse both give defaultValue. For example, "12"
     * gives 12, while "abc" gives defaultValue.
     */
    public int getIntConfig(String key, int defaultValue) {
        try {
            String value = remoteConfig.getString(key);
            if (!value.equals(""))
                return Integer.parseInt(value);
        } catch (Exception e) { }
        return defaultValue;
    }

    public final void initAnalytics() {
        analytics = FirebaseAnalytics.getInstance(activity);
    }

    public final void initRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        builder.setMinimumFetchIntervalInSeconds(0L);
        FirebaseRemoteConfigSettings configSettings = builder.build();

        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.fetchAndActivate().addOnCompleteListener(activity, this::onFetchComplete);
    }

    public void logEvent(String name) {
        try {
            Bundle bundle = new Bundle();
            // Sends an empty Bundle, so events carry a name only. Any exception is swallowed.
            analytics.logEvent(name, bundle);
        } catch (Exception e) { }
    }
}
