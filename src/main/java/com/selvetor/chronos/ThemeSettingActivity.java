/*
 * Lets the user browse theme previews in a pager and apply one. A locked theme instead opens
 * either an unlock dialog or the shop, depending on the remote config flag "ads_to_unlock_theme".
 * onCreate builds the pager adapter, registers this activity as its selection listener, scrolls to
 * the page holding the current theme and wires the opacity seekbar. It then creates the unlock
 * manager and theme store that onThemeSelected later relies on, so selections are only handled
 * correctly once onCreate has finished. Applying a theme writes PREF_THEME, refreshes widgets,
 * logs an analytics event, shows a bottom confirmation dialog and updates the store.
 */
package com.selvetor.chronos;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.chronos.core.AppConfig;
import app.chronos.core.AppUtils;
import app.chronos.core.CloseDialogClickListener;
import app.chronos.core.FullLayoutClickListener;
import app.chronos.core.MediumLayoutClickListener;
import app.chronos.core.PremiumClickListener;
import app.chronos.core.ThemePagerAdapter;
import app.chronos.core.UnlockThemeClickListener;
import app.chronos.core.holder.InstanceHolder;
import app.chronos.core.store.ThemeStore;
import app.chronos.core.store.UnlockManager;
import app.chronos.core.theme.ThemeOption;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import java.util.Locale;

import org.json.JSONException;

public class ThemeSettingActivity
        extends BaseActivity
        implements ThemePagerAdapter.OnThemeSelectedListener {

    /**
     * Page index that gets only the "next" arrow on the indicator text.
     */
    public static final int FIRST_PAGE = 0;
    public ThemePagerAdapter themePagerAdapter;
    /**
     * Assigned near the end of onCreate and read at the start of onThemeSelected, so it is null
     * before onCreate reaches that point.
     */
    public UnlockManager optionsManager;

    /**
     * Loaded in onCreate and updated after each theme that is actually applied.
     */
    public ThemeStore themeStore;
    @Override
    public void onThemeSelected(final ThemeOption option) {
        // If the selected item is not unlocked, either show unlock info or go to shop
        if (!optionsManager.isUnlocked(ThemeSettingActivity.this, option)) {
            // Stays false when remoteConfig is null or the flag is false or unreadable, which
            // sends the user to the shop instead of the dialog.
            boolean unlockAvailable = false;
            FirebaseRemoteConfig remoteConfig = AppConfig.remoteConfig;
            if (remoteConfig != null) {
                // Read the boolean "ads_to_unlock_theme": activated values first, then defaults
                ConfigGetParameterHandler handler = remoteConfig.parameterHandler;
                String activatedValue;
                // A null container, meaning nothing has been activated, is treated like a missing
                // key.
                ConfigContainer activatedConfigs = ConfigGetParameterHandler.getConfigs(handler.activatedConfigs);
                if (activatedConfigs != null) {
                    try {
                        // getString throws JSONException when the key is absent; that is mapped to
                        // null so the default lookup below runs.
                        activatedValue = activatedConfigs.configs.getString("ads_to_unlock_theme");
                    } catch (JSONException e) {
                        activatedValue = null;
                    }
                } else {
                    activatedValue = null;
                }
                // A value matching TRUE_PATTERN enables the dialog and one matching FALSE_PATTERN
                // keeps it off, and both pass the activated set to handler.callListeners. Anything
                // else, null included, falls through to the defaults.
                if (activatedValue != null && ConfigGetParameterHandler.TRUE_PATTERN.matcher(activatedValue).matches()) {
                    handler.callListeners("ads_to_unlock_theme", ConfigGetParameterHandler.getConfigs(handler.activatedConfigs));
                    unlockAvailable = true;
                } else if (activatedValue != null && ConfigGetParameterHandler.FALSE_PATTERN.matcher(activatedValue).matches()) {
                    handler.callListeners("ads_to_unlock_theme", ConfigGetParameterHandler.getConfigs(handler.activatedConfigs));
                } else {
                    // Reached only when the activated value is null or matches neither pattern;
                    // unlike the activated path, this path does not call callListeners.
                    String defaultValue = null;
                    ConfigContainer defaultConfigs = ConfigGetParameterHandler.getConfigs(handler.defaultConfigs);
                    if (defaultConfigs != null) {
                        try {
                            defaultValue = defaultConfigs.configs.getString("ads_to_unlock_theme");
                        } catch (JSONException e) {
                            // No default value; stays null
                        }
                    }
                    // Only a default that matches TRUE_PATTERN enables the dialog.
                    if (defaultValue != null && ConfigGetParameterHandler.TRUE_PATTERN.matcher(defaultValue).matches()) {
                        unlockAvailable = true;
                    } else if (defaultValue == null || !ConfigGetParameterHandler.FALSE_PATTERN.matcher(defaultValue).matches()) {
                        Log.w("FirebaseRemoteConfig",
                                String.format("No value of type '%s' exists for parameter key '%s'.", "Boolean",
                                        "ads_to_unlock_theme"));
                    }
                }
            }

            if (unlockAvailable) {
                Log.e("ANALYTICS", "sendAnalytics: " + "SHOW_THEME_UNLOCK_DIALOG");
                try {
                    Bundle bundle = new Bundle();
                    // Any analytics failure is swallowed so the dialog is still built and shown.
                    FirebaseAnalytics.getInstance(this).logEvent("SHOW_THEME_UNLOCK_DIALOG", bundle);
                } catch (Throwable t) {//prevents crash
                }

                final Dialog unlockDialog = new Dialog(this);
                unlockDialog.setContentView(R.layout.dialog_unlock_theme);
                // The unlock listener gets both the dialog and the chosen option, so it can act on
                // this specific theme; the premium listener only gets the dialog.
                unlockDialog.findViewById(R.id.btn_unlock).setOnClickListener(new UnlockThemeClickListener(this, unlockDialog, option));
                unlockDialog.findViewById(R.id.btn_premium).setOnClickListener(new PremiumClickListener(this, unlockDialog));
                // The window is sized after setContentView and given a transparent background, so
                // only the inflated layout is drawn over the screen.
                unlockDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                unlockDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                unlockDialog.show();
            } else {
                // Fallback for a locked theme when the unlock dialog is disabled.
                Intent shopIntent = new Intent(this, ShopActivity.class);
                startActivity(shopIntent);
            }
            // Nothing more to do for locked items
            return;
        }


        // The preference is written before updateWidgets so that the refreshed widgets read the
        // new theme id.
        AppUtils.putString(this, "PREF_THEME", option.getId());

        AppUtils.updateWidgets(this);
        // Locale.US keeps the uppercased id the same on every device; locale-specific rules such
        // as the Turkish dotted and dotless i cannot change it.
        String content = option.getId().toUpperCase(Locale.US);
        Log.e("ANALYTICS", "sendAnalytics: " + "THEMES" + " - " + content);

        try {
            Bundle bundle = new Bundle();
            bundle.putString("content", content);
            FirebaseAnalytics.getInstance(this).logEvent("THEMES", bundle);
        } catch (Throwable t) {//prevents crash
        }

        // Show toast with a message
        String toastMsg = getString(R.string.theme_applied);

        Dialog toastDialog = new Dialog(this);
        toastDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        toastDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A full-width window anchored to the bottom makes this dialog behave like a toast that
        // stays until closed.
        toastDialog.getWindow().setGravity(Gravity.BOTTOM);
        toastDialog.setContentView(R.layout.theme_applied_toast);

        ((TextView) toastDialog.findViewById(R.id.txt_msg)).setText(toastMsg);
        toastDialog.show();
        toastDialog.findViewById(R.id.btn_close).setOnClickListener(new CloseDialogClickListener(toastDialog));

        // Runs only on the applied path, because locked themes return earlier.
        themeStore.update(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_setting);

        themePagerAdapter = new ThemePagerAdapter(this);

        // Adapter
        final ViewPager themePager = (ViewPager) findViewById(R.id.pager_theme_preview);

        // With this set, the adapter reports option taps back to onThemeSelected.
        themePagerAdapter.listener = this;

        // Pager stuff
        final TextView indic = (TextView) findViewById(R.id.text_pager_indic);
        final ViewPager.SimpleOnPageChangeListener pagerListener = new ViewPager.SimpleOnPageChangeListener() {
            // Layout that contains the opacity seekbar
            private final View layoutOpacity = findViewById(R.id.layout_opacity);
            // Seekbar for transparency
            private final View seekbarOpacity = findViewById(R.id.seekbar_opacity);

            /**
             * {@inheritDoc}
             * Show indicator arrows for previous/next items, indicate position and
             * show/hide preference for transparency option if needed
             */
            @Override
            public void onPageSelected(final int position) {
                // Example: position 0 with 5 pages shows "1 / 5".
                indic.setText(position + 1 + " / " + themePagerAdapter.getCount());

                // Indicators
                // First
                if (position == FIRST_PAGE) {
                    indic.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_pager_next, 0);
                }
                // Last
                else if (position == themePagerAdapter.getCount() - 1) {
                    indic.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pager_prev, 0, 0, 0);
                }
                // Other
                else {
                    indic.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pager_prev, 0,
                            R.drawable.ic_pager_next, 0);
                }

                // Show opacity pref only for transparent themes
                ThemeOption[] page = themePagerAdapter.pages.get(position);
                // Only the page's first option is checked; an empty page counts as
                // non-transparent, so the opacity row is dimmed to 0.4 and its seekbar is
                // disabled.
                if (page.length > 0 && page[0].isTransparent()) {
                    layoutOpacity.animate().alpha(1).setDuration(300).
                            setInterpolator(new AccelerateDecelerateInterpolator());
                    seekbarOpacity.setEnabled(true);
                } else {
                    layoutOpacity.animate().alpha(0.4f).setDuration(300).
                            setInterpolator(new AccelerateDecelerateInterpolator());
                    seekbarOpacity.setEnabled(false);
                }
            }
        };

        // Attach adapter and roll to the current theme
        themePager.setAdapter(themePagerAdapter);
        // The adapter itself also listens to page changes and is added before pagerListener, so it
        // receives each event first.
        themePager.addOnPageChangeListener(themePagerAdapter);
        themePager.addOnPageChangeListener(pagerListener);

        // Roll to the current theme if not the first one
        int startItem = 0;
        // Its id is compared with every option on every page to find the starting page.
        final ThemeOption currentTheme = AppConfig.getCurrentTheme(this);

        // Find the page of the current theme; stop at the first match
        search:
        for (int i = 0; i < themePagerAdapter.pages.size(); i++) {
            for (ThemeOption theme : themePagerAdapter.pages.get(i)) {
                if (theme.getId().equals(currentTheme.getId())) {
                    startItem = i;
                    // The labeled break leaves both loops at the first match, so a theme that
                    // appears on several pages opens on the lowest one.
                    break search;
                }
            }
        }

        // startItem stays 0 both when the theme is on page 0 and when it is not found. In that
        // case the listener is called directly, so the indicator text and opacity state are set
        // for page 0 without a page change.
        if (startItem != 0) {
            themePager.setCurrentItem(startItem, false);
        } else {
            pagerListener.onPageSelected(0);
        }

        // Seekbar stuff
        SeekBar seekBar = (SeekBar) findViewById(R.id.seekbar_opacity);
        final SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
            final TextView numTextView = (TextView) findViewById(R.id.text_opacity);
            // Progress at touch start; a release at the same value writes nothing.
            int lastProgress = 0;

            @Override
            public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
                // Update the text view
                int diff = progress - 10;
                if (diff == 0) {
                    numTextView.setText("0%");
                } else if (diff > 0) {
                    numTextView.setText("+" + diff + "0%");
                } else {
                    numTextView.setText("" + diff + "0%");
                }
            }

            @Override
            public void onStartTrackingTouch(final SeekBar seekBar) {
                lastProgress = seekBar.getProgress();
            }

            @Override
            public void onStopTrackingTouch(final SeekBar seekBar) {
                // Saving happens only at the end of a touch, so the programmatic setProgress in
                // onCreate never writes the preference.
                if (seekBar.getProgress() != lastProgress) {
                    AppUtils.putInt(ThemeSettingActivity.this, "PREF_BG_OPACITY",
                            seekBar.getProgress());
                    // Notify all the pages about the transparency change
                    for (int i = 0; i < themePager.getChildCount(); i++) {
                        final View adapterView = themePager.getChildAt(i);
                        if (adapterView instanceof ListView) {
                            ArrayAdapter<ThemeOption> adapter =
                                    (ArrayAdapter<ThemeOption>) ((ListView) adapterView).getAdapter();
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // Force-update the theme adapter
                    themePagerAdapter.notifyDataSetChanged();
                    AppUtils.updateWidgets(ThemeSettingActivity.this);
                }
            }
        };
        seekBar.setOnSeekBarChangeListener(seekListener);

        // Set the desired current level on the seekbar
        int curLevel = AppUtils.getInt(this, "PREF_BG_OPACITY", 10);
        seekBar.setProgress(curLevel);
        // Manually launch once to set the initial text
        seekListener.onProgressChanged(seekBar, seekBar.getProgress(), false);


        // Must be set before any theme selection reaches onThemeSelected.
        optionsManager = UnlockManager.getInstance(this);

        // Load the store
        themeStore = new ThemeStore(this);
        themeStore.load(this);

        // Both layout buttons receive the pager so their listeners can work on it.
        findViewById(R.id.btn_full_layout)
                .setOnClickListener(new FullLayoutClickListener(this, themePager));

        findViewById(R.id.btn_medium_layout)
                .setOnClickListener(new MediumLayoutClickListener(this, themePager));
    }

    @Override
    public void onDestroy() {
        // Release the shared instance
        synchronized (InstanceHolder.class) {
            InstanceHolder.instance = null;
        }
        themePagerAdapter.destroyed = true;
        super.onDestroy();
    }
}
