package app.chronos.screen;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import com.selvetor.chronos.R;

import app.chronos.core.ThemePagerAdapter;
import app.chronos.core.theme.ThemeOption;

/**
 * A theme page's options, each row the option's widget preview, built in the background as a
 * widget with no id (-1) with the saved settings; a tap on a row selects its option.
 */
public final class ThemeListAdapter extends ArrayAdapter<ThemeOption> {
    public final ThemePagerAdapter host;

    public ThemeListAdapter(Context context, ThemePagerAdapter host, ThemeOption[] options) {
        super(context, 0, options);
        this.host = host;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ThemeOption option = getItem(position);
        FrameLayout row = (FrameLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.item_theme_preview, parent, false);
        new PreviewLoadTask(this, option.theme, row, row, 1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.listener.onThemeSelected(option);
            }
        });
        return row;
    }
}
