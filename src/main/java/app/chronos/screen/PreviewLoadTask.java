/*
 * Renders a theme preview off the main thread and puts it into a page's container when done. The
 * owner is a PackagePagerAdapter in mode 0 and a ThemeListAdapter in any other mode. Both paths
 * build the theme's remote views with the application context and inflate them against the
 * container. On completion they swap out the progress view and fade the page in, unless the host
 * screen is already destroyed.
 */
package app.chronos.screen;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import com.selvetor.chronos.R;

import app.widget.theme.ThemeRegistry;
import app.chronos.core.AppUtils;

public final class PreviewLoadTask extends AsyncTask {
    public final ThemeRegistry theme;
    public final Object owner;
    public final FrameLayout container;
    public final int mode;
    public final View page;

    public PreviewLoadTask(Object owner, ThemeRegistry theme, FrameLayout container, View page, int mode) {
        super();
        this.owner = owner;
        this.theme = theme;
        this.container = container;
        this.page = page;
        this.mode = mode;
    }

    @Override
    public Object doInBackground(Object[] params) {
        switch (this.mode) {
            case 0: {
                // The preview flag is set on the theme before its views are built; the list path
                // leaves the flag as it is.
                this.theme.preview = true;
                Context applicationContext = ((PackagePagerAdapter) this.owner).activity.getApplicationContext();
                // apply inflates the remote views against the container but does not attach the
                // result. Adding the view waits for onPostExecute on the main thread.
                return ((RemoteViews) this.theme.buildViews(applicationContext, -1).views).apply(applicationContext, this.container);
            }
            default: {
                ThemeListAdapter adapter = (ThemeListAdapter) this.owner;
                adapter.getContext();
                adapter.getContext();
                AppUtils.getInt(adapter.getContext(), "PREF_SECONDARY_INFO", 1);
                try {
                    Context applicationContext = adapter.getContext().getApplicationContext();
                    return ((RemoteViews) this.theme.buildViews(applicationContext, -1).views).apply(applicationContext, this.container);
                } catch (Throwable t) {
                    adapter.getContext();
                    adapter.getContext();
                    AppUtils.getInt(adapter.getContext(), "PREF_SECONDARY_INFO", 1);
                    // The error is rethrown unchanged, so a failed build does not hand a result to
                    // onPostExecute.
                    throw t;
                }
            }
        }
    }

    @Override
    public void onPostExecute(Object result) {
        switch (this.mode) {
            case 0: {
                final View preview = (View) result;
                // Once the activity is destroyed the rendered view is dropped, and no views of the
                // closed screen are touched.
                if (!((PackagePagerAdapter) this.owner).activity.destroyed) {
                    this.container.addView(preview);
                    this.container.removeView(this.container.findViewById(R.id.progress));
                    AppUtils.attachCallback(preview, new PreviewFadeIn(this.page), false);
                }
                return;
            }
            default: {
                ThemeListAdapter adapter = (ThemeListAdapter) this.owner;
                final View preview = (View) result;
                if (!adapter.host.destroyed) {
                    this.container.removeView(this.container.findViewById(R.id.progress));
                    // Index 0 places the preview beneath the container's other children. The
                    // preview itself is made to take no clicks or focus.
                    this.container.addView(preview, 0);
                    preview.setClickable(false);
                    preview.setFocusable(false);
                    AppUtils.attachCallback(preview, new PreviewFadeIn(this.page), false);
                }
                return;
            }
        }
    }
}
