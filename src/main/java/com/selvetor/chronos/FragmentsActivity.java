package com.selvetor.chronos;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.chronos.core.DeferredAction;
import settings.SettingsFragment;

/**
 * Hosts one screen fragment at a time in view_fragment_holder, starting with the settings, and
 * takes its title from the fragment shown.
 */
public class FragmentsActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragments);
        getSupportFragmentManager().addOnBackStackChangedListener(this);

        if (savedInstanceState == null) {
            showFragment(new SettingsFragment());
        } else {
            onBackStackChanged();
        }
    }

    /** A fragment shown over another one goes back to it on Back. */
    public void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction()
                .replace(R.id.view_fragment_holder, fragment);
        if (fragmentManager.findFragmentById(R.id.view_fragment_holder) != null) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
        fragmentManager.executePendingTransactions();
        onBackStackChanged();
    }

    @Override
    public void onBackStackChanged() {
        new DeferredAction(this, 7).run();
    }
}
