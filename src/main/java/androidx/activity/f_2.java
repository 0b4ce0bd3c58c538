/*
 * Builds a Bundle of saved state for one of several owner kinds, chosen by the int tag, so one
 * BundleProvider class serves them all. The tag decides both how b is cast and what is collected.
 * A tag other than 0, 1 or 2 goes to the default branch.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.fragment.app.d0_2;
import androidx.fragment.app.u0_2;
import androidx.lifecycle.l0_2;

import java.util.ArrayList;
import java.util.HashMap;

import state.BundleProvider;

public final class f_2 implements BundleProvider {
    // Selects which owner's state saveState() collects.
    public final int a;
    public final Object b;

    public f_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Bundle saveState() {
        switch (this.a) {
            case 0:
                n_2 activity = (n_2) this.b;
                Bundle bundle = new Bundle();
                androidx.activity.result.g registry = activity.k;
                HashMap keyToRequestCode = registry.b;
                // Codes and keys go into two separate lists taken from the same unmodified
                // HashMap, so their iteration orders match and index i of each list describes one
                // entry.
                bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList<>(keyToRequestCode.values()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList<>(keyToRequestCode.keySet()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList<>(registry.d));
                // The pending-result Bundle is cloned, so later changes to registry.g do not alter
                // the saved copy.
                bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", (Bundle) registry.g.clone());
                return bundle;
            case 1:
                d0_2 fragmentActivity = (androidx.appcompat.app.o_2) this.b;
                // Calls x on w() again until it returns false, then dispatches ON_STOP to t. The
                // Bundle returned for this tag is always empty.
                do {
                } while (d0_2.x(fragmentActivity.w()));
                fragmentActivity.t.e(androidx.lifecycle.m_2.ON_STOP);
                return new Bundle();
            case 2:
                return ((u0_2) this.b).S();
            default:
                return l0_2.a((l0_2) this.b);
        }
    }
}
