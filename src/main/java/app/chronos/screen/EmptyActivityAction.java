/*
 * Responds to the empty screen in one of two ways, picked by the action code given at
 * construction. Code 0 shows a dialog explaining how to add a widget, with a tutorial view and an
 * OK button. Any other code opens the tour screen.
 */
package app.chronos.screen;

import android.content.Intent;

import com.selvetor.chronos.EmptyActivity;
import com.selvetor.chronos.R;
import com.selvetor.chronos.TourActivity;

import dialog.Action;
import lib.ui.kit.dialog.DialogHelper;

public final class EmptyActivityAction implements Action {
    public final int action;
    public final EmptyActivity activity;

    public EmptyActivityAction(EmptyActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                // The dialog has no title, so the message and the inflated tutorial layout carry
                // all of its content.
                DialogHelper.Builder builder = new DialogHelper.Builder(activity, true);
                builder.setPrimaryButton(android.R.string.ok, null);
                builder.setTitle(null);
                builder.setMessage(activity.getString(R.string.no_widget_explaination));
                builder.setView(activity.getLayoutInflater().inflate(R.layout.dialog_add_widget_tut, null));
                builder.show();
                return;
            default:
                activity.startActivity(new Intent(activity, TourActivity.class));
                return;
        }
    }
}
