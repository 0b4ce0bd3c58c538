package app.chronos.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import app.chronos.core.theme.ThemeOption;
import app.chronos.screen.ThemeListAdapter;
import app.widget.theme.ThemeRegistry;

/**
 * The theme screen's pages: one per registered theme, in the registry's order, each a list of
 * its theme options showing their previews. A tap on an option is reported to the listener.
 */
public class ThemePagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    public interface OnThemeSelectedListener {
        void onThemeSelected(ThemeOption option);
    }

    public final Activity activity;
    public final ArrayList<ThemeOption[]> pages = new ArrayList<>();
    public OnThemeSelectedListener listener;
    /** Set when the screen closes. */
    public boolean destroyed;

    public ThemePagerAdapter(Activity activity) {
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
    public Object instantiateItem(ViewGroup container, int position) {
        ListView page = new ListView(activity);
        page.setAdapter(new ThemeListAdapter(activity, this, pages.get(position)));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    // The pages build their previews when they are made; a page change asks nothing more.
    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
