// Stand-in for Firebase Remote Config's parameter lookup. The stand-in keeps the value sets
// themselves where the library keeps their caches.
package com.google.firebase.remoteconfig.internal;

import java.util.regex.Pattern;

public final class ConfigGetParameterHandler {
    /** The strings a boolean parameter reads as true. */
    public static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    /** The strings a boolean parameter reads as false. */
    public static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    /** The activated values: none, as nothing is fetched. */
    public ConfigContainer activatedConfigs;
    /** The defaults the app sets. */
    public ConfigContainer defaultConfigs;

    /** The value set a cache holds, or null. */
    public static ConfigContainer getConfigs(ConfigContainer cache) {
        return cache;
    }

    /** Tells the listeners of activated values which key was read: the stand-in has none. */
    public void callListeners(String key, ConfigContainer configs) {
    }
}
