package shared.text.base.outline;

import android.util.Log;

/**
 * Debug logging: the parts after the tag are joined into one message.
 */
public final class DebugLog {

    private DebugLog() {
    }

    public static void log(String tag, String... parts) {
        Log.d(tag, String.join("", parts));
    }
}
