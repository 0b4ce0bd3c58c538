/*
 * Fills a pager with one page per theme and keeps a "n / total" counter in step with the selected
 * page. Each page is inflated empty and added to the container at once. A background task then
 * renders the theme preview into it. The adapter exposes its activity so that task can reach the
 * application context and check whether the screen was destroyed.
 */
package app.chronos.screen;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.selvetor.chronos.PackageDetailActivity;
import com.selvetor.chronos.R;

import lib.shared.ui.pager.CachedPagerAdapter;
import app.widget.theme.ThemeRegistry;

public final class PackagePagerAdapter extends CachedPagerAdapter {
    public final PackageDetailActivity activity;
    public final ThemeRegistry[] themes;
    public final TextView indicator;

    public PackagePagerAdapter(PackageDetailActivity packageDetailActivity, Context context, ThemeRegistry[] themes) {
        super(context);
        this.activity = packageDetailActivity;
        this.indicator = (TextView) packageDetailActivity.findViewById(R.id.text_pager_indic);
        this.themes = themes;
        // Called here so the counter already reads "1 / total" before any page change is reported.
        this.onPageSelected(0);
    }

    @Override
    public final int getCount() {
        return this.themes.length;
    }

    @Override
    public final void onPageSelected(int position) {
        StringBuilder sb = new StringBuilder();
        // Positions are zero-based, so position 2 of 5 themes shows "3 / 5".
        sb.append(position + 1);
        sb.append(" / ");
        sb.append(this.themes.length);
        this.indicator.setText(sb.toString());
    }

    @Override
    public final View createView(ViewGroup container, int position) {
        final ThemeRegistry theme = this.themes[position];
        View page = this.activity.getLayoutInflater().inflate(R.layout.page_item_theme, container, false);
        FrameLayout previewContainer = (FrameLayout) page.findViewById(R.id.container);
        new PreviewLoadTask(this, theme, previewContainer, page, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        container.addView(page);
        return page;
    }

}
