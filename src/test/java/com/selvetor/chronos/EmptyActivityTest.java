/*
 * Checks the screen shown while no month widget exists. Its help dialog leads either to a how-to
 * message or to the tour. Once a month widget is bound, a newly built instance finishes and starts
 * PlayStoreMainActivity.
 */
package com.selvetor.chronos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.selvetor.chronos.widget.MonthWidgetProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EmptyActivityTest {

    /**
     * Taps the help button and returns the dialog it opened, taken as the latest dialog
     * Robolectric saw.
     */
    private static AlertDialog help(EmptyActivity activity) {
        activity.findViewById(R.id.btn_why_always_me).performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void helpDialogShowsHowAndOpensTheTour() {
        EmptyActivity activity = Robolectric.buildActivity(EmptyActivity.class).setup().get();
        AlertDialog dialog = help(activity);
        assertEquals(activity.getString(R.string.show_me_how),
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The how-to dialog opens through the main looper, so the looper must be idled before the
        // latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog howTo = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(howTo.isShowing());
        assertEquals(activity.getString(R.string.no_widget_explaination),
                ((TextView) howTo.findViewById(android.R.id.message)).getText().toString());

        // A second help dialog is opened because the first one was used up by the positive button.
        help(activity).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.selvetor.chronos.TourActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void movesOnToTheMainScreenOnceAMonthWidgetExists() {
        EmptyActivity activity = Robolectric.buildActivity(EmptyActivity.class).setup().get();
        assertFalse(activity.isFinishing());

        // Binds widget id 1 to the month provider on the shadow manager, the state the screen
        // checks for.
        shadowOf(AppWidgetManager.getInstance(activity)).bindAppWidgetId(1,
                new ComponentName(activity, MonthWidgetProvider.class));
        // A fresh activity is needed because the earlier one ran its setup before any widget
        // existed.
        activity = Robolectric.buildActivity(EmptyActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(PlayStoreMainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
