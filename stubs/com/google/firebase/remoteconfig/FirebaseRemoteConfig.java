// Stand-in for Firebase Remote Config (Firebase is not served by Maven Central). Nothing is ever
// fetched: no value is activated, and a lookup ends at the defaults the app sets.
package com.google.firebase.remoteconfig;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    /** The parameter lookup (activated values, then defaults). */
    public final ConfigGetParameterHandler parameterHandler = new ConfigGetParameterHandler();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Replaces the defaults; each value is kept as its string, as the library keeps it. */
    public void setDefaults(Map<String, Object> defaults) {
        JSONObject configs = new JSONObject();
        try {
            for (Map.Entry<String, Object> entry : defaults.entrySet()) {
                configs.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        parameterHandler.defaultConfigs = new ConfigContainer(configs);
    }
}
