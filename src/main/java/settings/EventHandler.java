package settings;

import android.content.Context;

/**
 * A screen fragment that names the title its host activity shows.
 */
public interface EventHandler {
    String getTitle(Context context);
}
