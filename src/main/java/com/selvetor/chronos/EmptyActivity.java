/*
 * Shows a placeholder screen whose button opens a help dialog with two choices, each handled by an
 * EmptyActivityAction. Once a month widget exists, the screen replaces itself with
 * PlayStoreMainActivity.
 */
package com.selvetor.chronos;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.chronos.core.AppUtils;
import app.chronos.screen.EmptyActivityAction;
import lib.ui.kit.dialog.DialogHelper;

import com.selvetor.chronos.widget.MonthWidgetProvider;

/**
 * Placeholder screen that hands off to PlayStoreMainActivity once a month widget exists.
 */
public class EmptyActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
        findViewById(R.id.btn_why_always_me).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_why_always_me) {
            DialogHelper.Builder helpDialog = new DialogHelper.Builder(this, true);
            // The codes 0 and 1 tell EmptyActivityAction which choice was picked: the primary or
            // the secondary button.
            helpDialog.setPrimaryButton(R.string.show_me_how, new EmptyActivityAction(this, 0));
            helpDialog.setSecondaryButton(R.string.product_tour, new EmptyActivityAction(this, 1));
            helpDialog.setTitle(R.string.app_name_month);
            helpDialog.setMessage(R.string.no_widget_explaination);
            helpDialog.show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check runs on every start, so coming back after adding a widget switches screens.
        // finish is called before the next activity is launched.
        if (AppUtils.hasWidgets(this, MonthWidgetProvider.class)) {
            finish();
            startActivity(new Intent(this, PlayStoreMainActivity.class));
        }
    }
}
