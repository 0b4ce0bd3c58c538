package com.selvetor.chronos;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.chronos.core.AppUtils;
import dialog.Action;
import lib.ui.kit.dialog.DialogHelper;
import links.AppLinks;

/**
 * Base of the app's screens.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /** The main screen's buttons (android:onClick) to the screens that only they open. */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_theme) {
            startActivity(new Intent(this, ThemeSettingActivity.class));
        } else if (id == R.id.btn_settings) {
            startActivity(new Intent(this, FragmentsActivity.class));
        } else if (id == R.id.btn_get_agenda) {
            AppLinks.openPackage(this, "com.selvetor.auge");
        }
    }

    /** A message with OK, which runs the action, and Cancel; a title of 0 shows none. */
    public void showDialog(int msg, int title, Action action) {
        DialogHelper.Builder builder = new DialogHelper.Builder(this, true);
        if (title != 0) {
            builder.setTitle(title);
        }
        builder.setMessage(msg);
        builder.setPrimaryButton(android.R.string.ok, action);
        builder.setSecondaryButton(android.R.string.cancel, null);
        builder.show();
    }

    public boolean hasPermission(String permission) {
        return AppUtils.hasPermission(this, permission);
    }
}
