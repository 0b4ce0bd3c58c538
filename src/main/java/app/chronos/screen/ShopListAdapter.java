/*
 * Shows each ThemePackage of the shop as a row, reusing the recycled row when the list passes one
 * and otherwise inflating item_package.
 */
package app.chronos.screen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.selvetor.chronos.R;

import java.util.List;

import promo.ads.ThemePackage;

/**
 * The shop's rows: one product each, shown by its name.
 */
public final class ShopListAdapter extends ArrayAdapter<ThemePackage> {

    public ShopListAdapter(Context context, int resource, List<ThemePackage> packages) {
        super(context, resource, packages);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.item_package, parent, false);
        // Names are looked up by the package's ordinal, so package_names must list one name per
        // constant in declaration order; a shorter array throws for the later constants.
        String[] names = getContext().getResources().getStringArray(R.array.package_names);
        ((TextView) row.findViewById(R.id.text_package_name)).setText(names[getItem(position).ordinal()]);
        return row;
    }
}
