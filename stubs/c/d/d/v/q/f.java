// Stand-in for Firebase Remote Config's ConfigContainer (shrunk name c.d.d.v.q.f): one set of
// parameter values.
package c.d.d.v.q;

import org.json.JSONObject;

public final class f {
    /** The values by key, each a string. */
    public final JSONObject b;

    public f(JSONObject configs) {
        this.b = configs;
    }
}
