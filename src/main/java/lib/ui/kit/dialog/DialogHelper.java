/*
 * Wraps AlertDialog.Builder with chainable setters: each forwards to the wrapped builder and
 * returns this, and show builds and displays the dialog. Subclasses can override show to keep the
 * dialog it returns.
 */
package lib.ui.kit.dialog;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import dialog.Action;

/**
 * The app's dialogs: a title, a message or a view, and up to two buttons.
 */
public final class DialogHelper {

    /**
     * Holds only the nested Builder, so it is never instantiated.
     */
    private DialogHelper() {
    }

    public static class Builder {
        private final AlertDialog.Builder builder;

        public Builder(Context context, boolean cancelable) {
            // Fixed at construction: with false, back and outside touches do not close the dialog.
            this.builder = new AlertDialog.Builder(context).setCancelable(cancelable);
        }

        public Builder setTitle(int title) {
            builder.setTitle(title);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        public Builder setMessage(int message) {
            builder.setMessage(message);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        public Builder setView(View view) {
            builder.setView(view);
            return this;
        }

        /** A null action only closes the dialog. */
        public Builder setPrimaryButton(int text, Action action) {
            builder.setPositiveButton(text, (dialog, which) -> {
                if (action != null) action.run();
            });
            return this;
        }

        public Builder setSecondaryButton(int text, Action action) {
            // As with the primary button, a null action only closes the dialog, since AlertDialog
            // dismisses after the click listener runs.
            builder.setNegativeButton(text, (dialog, which) -> {
                if (action != null) action.run();
            });
            return this;
        }

        public AlertDialog show() {
            return builder.show();
        }
    }
}
