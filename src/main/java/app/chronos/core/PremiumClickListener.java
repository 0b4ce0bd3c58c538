/*
 * On a click, closes the stored dialog and then starts the shop activity from the stored activity.
 */
package app.chronos.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.selvetor.chronos.ShopActivity;

/**
 * The unlock dialog's premium button: closes the dialog and opens the shop.
 */
public final class PremiumClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;

    public PremiumClickListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissing comes first, so the dialog is already gone when the shop opens and when the
        // user comes back.
        dialog.dismiss();
        activity.startActivity(new Intent(activity, ShopActivity.class));
    }
}
