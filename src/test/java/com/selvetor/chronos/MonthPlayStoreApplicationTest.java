/*
 * Checks that the app's Application class counts one launch each time a screen is stopped, and
 * none for a screen rebuilt by a configuration change.
 */
package com.selvetor.chronos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MonthPlayStoreApplicationTest {

    @Test
    public void countsALaunchEachTimeTheAppLeavesTheScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MonthPlayStoreApplication);
        ActivityController<EmptyActivity> screen = Robolectric.buildActivity(EmptyActivity.class).setup();
        assertEquals(0, LaunchCounter.getLaunchCount(screen.get()));
        // A configuration change recreates the activity but leaves the count at 0; only the pause
        // and stop that follow raise it to 1.
        screen.configurationChange();
        assertEquals(0, LaunchCounter.getLaunchCount(screen.get()));
        screen.pause().stop();
        assertEquals(1, LaunchCounter.getLaunchCount(screen.get()));
    }
}
