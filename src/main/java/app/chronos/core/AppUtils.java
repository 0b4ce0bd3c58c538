package app.chronos.core;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.security.MessageDigest;

import anim.ChildAnimator;
import app.chronos.screen.PreDrawListener;
import shared.app.widget.WidgetUpdater;

/**
 * The app's helpers: default preferences, widgets, views.
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static int getInt(Context context, String key, int def) {
        return prefs(context).getInt(key, def);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static String getString(Context context, String key, String def) {
        return prefs(context).getString(key, def);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        return prefs(context).getBoolean(key, def);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    public static boolean hasWidgets(Context context, Class<?> provider) {
        return AppWidgetManager.getInstance(context)
                .getAppWidgetIds(new ComponentName(context, provider)).length > 0;
    }

    /** Runs the action once, before the view's next draw. */
    public static void attachCallback(View view, Runnable action) {
        attachCallback(view, action, true);
    }

    /** Runs the animator on the group's children once, before the group's next draw. */
    public static void attachCallback(ViewGroup group, ChildAnimator animator) {
        animator.group = group;
        attachCallback(group, (Runnable) animator);
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** With closeOnTap, a tap on the root view itself (around its children) runs the callback. */
    public static void setupRootView(View rootView, final Runnable callback, boolean closeOnTap) {
        if (closeOnTap) {
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.run();
                }
            });
        }
    }

    /** The digest of bytes under algorithm (e.g. "MD5") as lowercase hex. */
    public static String hashBytes(byte[] bytes, String algorithm) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance(algorithm).digest(bytes)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    public static void logException(Throwable e) {
        Log.w("AppUtils", e);
    }

    /** Runs the action once, before the view's next draw; false skips that draw. */
    public static void attachCallback(View view, Runnable action, boolean draw) {
        view.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(view, action, draw));
    }

    /** The colour a theme attribute names, e.g. android.R.attr.textColorPrimary. */
    public static int getAttrColor(Context context, int attr) {
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        int color = a.getColor(0, 0);
        a.recycle();
        return color;
    }

    public static void launchIntent(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app handles it
        }
    }

    public static void updateWidgets(Context context) {
        WidgetUpdater.updateAll(context);
    }

    /** Opens the link in the browser. */
    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
