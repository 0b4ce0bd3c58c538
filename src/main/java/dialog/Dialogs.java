package dialog;

import android.content.Context;

import lib.ui.kit.dialog.DialogHelper;

/**
 * Ready-made dialogs.
 */
public final class Dialogs {

    private Dialogs() {
    }

    /** A message with a title and an OK button. */
    public static void showMessage(Context context, String message, String title) {
        new DialogHelper.Builder(context, true)
                .setTitle(title)
                .setMessage(message)
                .setPrimaryButton(android.R.string.ok, null)
                .show();
    }
}
