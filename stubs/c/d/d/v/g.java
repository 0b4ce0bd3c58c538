// Stand-in for Firebase Remote Config (FirebaseRemoteConfig under its shrunk name c.d.d.v.g; Firebase is
// not served by Maven Central). Nothing is ever fetched: no value is activated, and a lookup ends at
// the defaults the app sets.
package c.d.d.v;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import c.d.d.v.q.f;
import c.d.d.v.q.m;

public final class g {
    private static final g INSTANCE = new g();

    /** The parameter lookup (activated values, then defaults). */
    public final m g = new m();

    public static g getInstance() {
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
        g.d = new f(configs);
    }
}
