/*
 * Dismisses the dialog passed to the constructor whenever the view this listener is set on is
 * clicked.
 */
package app.chronos.core;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog.
 */
public final class CloseDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public CloseDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
