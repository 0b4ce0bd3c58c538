/*
 * Contract for filling a given ViewGroup with ad content, using the supplied Context.
 */
package app.ads;

import android.content.Context;
import android.view.ViewGroup;

public interface AdViewBinder {
    void populate(Context context, ViewGroup viewGroup);
}
