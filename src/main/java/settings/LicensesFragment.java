/*
 * A settings page showing the licence text in one text view; getTitle gives the host activity its
 * title.
 */
package settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selvetor.chronos.R;

/**
 * The open-source libraries the app uses and their licences.
 */
public class LicensesFragment extends Fragment implements EventHandler {

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.licenses);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_text, container, false);
        ((TextView) view.findViewById(R.id.text)).setText(R.string.licenses_text);
        return view;
    }
}
