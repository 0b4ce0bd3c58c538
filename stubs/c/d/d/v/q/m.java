// Stand-in for Firebase Remote Config's ConfigGetParameterHandler (shrunk name c.d.d.v.q.m). The
// stand-in keeps the value sets themselves where the library keeps their caches.
package c.d.d.v.q;

import java.util.regex.Pattern;

public final class m {
    /** The strings a boolean parameter reads as true. */
    public static final Pattern e_3 = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    /** The strings a boolean parameter reads as false. */
    public static final Pattern f = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    /** The activated values: none, as nothing is fetched. */
    public c.d.d.v.q.f c_4;
    /** The defaults the app sets. */
    public c.d.d.v.q.f d;

    /** The value set a cache holds, or null. */
    public static c.d.d.v.q.f b(c.d.d.v.q.f cache) {
        return cache;
    }

    /** Tells the listeners of activated values which key was read: the stand-in has none. */
    public void a(String key, c.d.d.v.q.f configs) {
    }
}
