/*
 * A Runnable that, when run, removes its fragment from the activity's support fragment manager.
 */
package lib.core.main;

import androidx.fragment.app.Fragment;

import com.selvetor.chronos.DateInfoActivity;

/**
 * Removes the event details once they have faded out.
 */
public final class EventFragmentRemover implements Runnable {
    public final DateInfoActivity activity;
    public final Fragment fragment;

    public EventFragmentRemover(DateInfoActivity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // commitAllowingStateLoss lets the removal go through even after the activity saved its
        // state, where a plain commit would throw.
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
    }
}
