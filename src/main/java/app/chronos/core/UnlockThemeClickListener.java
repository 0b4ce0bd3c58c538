package app.chronos.core;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.chronos.core.theme.ThemeOption;

/**
 * The unlock dialog's button that unlocks the theme by watching ads. Ad services are not part of
 * the app, so no ad plays and nothing unlocks: the dialog closes and the theme stays locked.
 */
public final class UnlockThemeClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;
    public final ThemeOption option;

    public UnlockThemeClickListener(Activity activity, Dialog dialog, ThemeOption option) {
        this.activity = activity;
        this.dialog = dialog;
        this.option = option;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
