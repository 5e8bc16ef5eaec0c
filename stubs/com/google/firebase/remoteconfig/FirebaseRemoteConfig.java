// Stand-in for Firebase remote config, which no registry here serves (see README): it holds no values.
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

import com.google.android.gms.tasks.Task;

public class FirebaseRemoteConfig {
    public static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();

    public final Map<String, String> values = new HashMap<>();
    public FirebaseRemoteConfigSettings settings;

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    /** The value of a key, or "". */
    public String getString(String key) {
        return values.getOrDefault(key, "");
    }

    public void setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    /** Fetches: the task completes at once. */
    public Task<Boolean> fetchAndActivate() {
        return Task.success(true);
    }
}
