package app.chronos.screen;

import android.content.Intent;

import androidx.appcompat.app.p0_2;

import com.selvetor.chronos.EmptyActivity;
import com.selvetor.chronos.R;
import com.selvetor.chronos.TourActivity;

import dialog.Action;

/**
 * Runs one of the empty screen's two actions, chosen by the action code.
 */
public final class EmptyActivityAction implements Action {
    public final int action;
    public final EmptyActivity activity;

    public EmptyActivityAction(EmptyActivity emptyActivity, int i) {
        this.action = i;
        this.activity = emptyActivity;
    }

    @Override
    public final void run() {
        int i = this.action;
        EmptyActivity emptyActivity = this.activity;
        switch (i) {
            // Code 0 shows a dialog explaining how to add the widget, with a tutorial layout and
            // an OK button.
            case 0:
                p0_2 builder = new p0_2(emptyActivity, true);
                builder.c(android.R.string.ok, null);
                builder.d(null);
                builder.a(emptyActivity.getString(R.string.no_widget_explaination));
                builder.e(emptyActivity.getLayoutInflater().inflate(R.layout.dialog_add_widget_tut, null));
                builder.f();
                return;
            // Any other code opens the tour.
            default:
                emptyActivity.startActivity(new Intent(emptyActivity, TourActivity.class));
                return;
        }
    }
}
