package app.chronos.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

import app.chronos.core.theme.ThemeOption;
import app.chronos.screen.ThemeListAdapter;
import app.widget.theme.ThemeRegistry;
import lib.shared.ui.pager.CachedPagerAdapter;

/**
 * The theme screen's pages: one per registered theme, in the registry's order, each a list of
 * its theme options showing their previews. A tap on an option is reported to the listener.
 */
public class ThemePagerAdapter extends CachedPagerAdapter {

    public interface OnThemeSelectedListener {
        void onThemeSelected(ThemeOption option);
    }

    public final Activity activity;
    public final ArrayList<ThemeOption[]> pages = new ArrayList<>();
    public OnThemeSelectedListener listener;
    /** Set when the screen closes. */
    public boolean destroyed;

    public ThemePagerAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
        for (ThemeRegistry theme : ThemeRegistry.THEMES) {
            pages.add(new ThemeOption[]{new ThemeOption(theme)});
        }
    }

    /** The first page whose first option is a medium layout (medium) or a full one (!medium). */
    public int firstPageOf(boolean medium) {
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).length > 0 && pages.get(i)[0].isMedium() == medium) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public View createView(ViewGroup container, int position) {
        ListView page = new ListView(activity);
        page.setAdapter(new ThemeListAdapter(activity, this, pages.get(position)));
        container.addView(page);
        viewCache.put(position, new SoftReference<>(page));
        return page;
    }
}
