package settings;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.selvetor.chronos.R;

/**
 * The contributors page: its title only, as the tree holds no names to list.
 */
public class ContributorsFragment extends Fragment implements EventHandler {

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.contributors);
    }
}
