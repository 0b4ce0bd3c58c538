package settings;

import android.content.Context;

/** A screen shown in a fragment holder, which gives its activity's title. */
public interface EventHandler { String getTitle(Context context); }
