/*
 * Drives the app from its launcher intent to the no-widget screen and its two dialogs, then
 * creates a month widget through the shadow AppWidgetManager and returns to that screen. launch()
 * builds an activity from an intent and stops after create if it finishes there; follow() builds
 * the EmptyActivity that its predecessor started. Each visible screen, each dialog and the widget
 * view is drawn into a bitmap and saved under a running number, with a progress line printed for
 * each step.
 */
package com.selvetor.chronos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.selvetor.chronos.widget.MonthWidgetProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start under its host, Robolectric: the Application, the launcher activity as a tap on
 * its icon starts it, each screen it leads to, and a month widget placed through the
 * AppWidgetManager. A PNG of each screen goes to target/screens/.
 * Run: mvn -B -o test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartExample {
    /**
     * The xhdpi qualifier is twice mdpi density, so 360dp by 640dp become 720 by 1280 pixels and
     * the bitmaps match the configured screen.
     */
    private static final int WIDTH = 720;
    private static final int HEIGHT = 1280;
    private final File screens = new File("target/screens");
    /**
     * Incremented before each save, so files are numbered from 1 in the order they are taken.
     */
    private int shots;

    @Test
    public void start() throws Exception {
        screens.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        say("application " + app.getClass().getName());

        Intent tap = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = launch(tap);
        // With no widget placed, the launched screen is expected to start EmptyActivity.
        ActivityController<EmptyActivity> empty = follow(screen);

        empty.get().findViewById(R.id.btn_why_always_me).performClick();
        AlertDialog help = (AlertDialog) ShadowDialog.getLatestDialog();
        snap(empty.get(), help, "help dialog");
        help.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The how-to dialog is posted, so the looper must be idled before it can be read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog howTo = ShadowDialog.getLatestDialog();
        snap(empty.get(), howTo, "show me how");
        howTo.dismiss();

        // The home screen places a month widget; the provider draws it.
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Returns the new widget id, whose inflated view getViewFor then yields.
        int id = widgets.createWidget(MonthWidgetProvider.class, R.layout.widget_month_google_cal);
        say("month widget " + id + " placed");
        snapView(widgets.getViewFor(id), "month widget");
        // Back from the home screen: the no-widget screen moves on.
        empty.pause().stop().restart().start();
        Intent next = shadowOf(empty.get()).getNextStartedActivity();
        say("EmptyActivity " + (empty.get().isFinishing() ? "finishes" : "stays") + ", starts "
                + (next == null ? "nothing" : next.getComponent().getShortClassName()));
        if (next != null) {
            // Launched the same way; if that screen refuses again, follow logs the EmptyActivity
            // it restarts.
            follow(launch(next));
        }
    }

    /** Starts an activity the way the system does; one that finishes in onCreate goes no further. */
    private Activity launch(Intent intent) throws Exception {
        // The class is taken from the intent's component name, so any explicit intent can be
        // launched.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
        Activity activity = controller.get();
        if (activity.isFinishing()) {
            say(type.getSimpleName() + " finished in onCreate");
            // A finished activity is destroyed without being drawn.
            controller.destroy();
        } else {
            // Runs the rest of the lifecycle, up to visible, before the window is drawn.
            controller.start().postCreate(null).resume().visible();
            snap(activity, null, type.getSimpleName());
        }
        return activity;
    }

    /** Follows the screen an activity started; here the no-widget screen, which it returns. */
    @SuppressWarnings("unchecked")
    private ActivityController<EmptyActivity> follow(Activity from) throws Exception {
        // The predecessor must have started an activity; a null intent fails on the next line.
        Intent next = shadowOf(from).getNextStartedActivity();
        say(from.getClass().getSimpleName() + " starts " + next.getComponent().getShortClassName());
        // Always built as EmptyActivity, whatever class the intent names.
        ActivityController<EmptyActivity> controller = Robolectric.buildActivity(EmptyActivity.class, next).setup();
        // When a widget already exists, setup ends with the activity finishing, having already
        // started its next screen.
        if (controller.get().isFinishing()) {
            say("EmptyActivity finishes at once (a month widget exists) and starts "
                    + shadowOf(controller.get()).getNextStartedActivity().getComponent().getShortClassName() + " again");
        } else {
            snap(controller.get(), null, "EmptyActivity");
        }
        return controller;
    }

    /** The activity's window, with the dialog's window over its middle. */
    private void snap(Activity activity, Dialog dialog, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(activity.getWindow().getDecorView(), canvas, WIDTH, HEIGHT, View.MeasureSpec.EXACTLY);
        if (dialog != null) {
            // Shades the whole activity shot before the dialog is drawn on top of it.
            canvas.drawColor(0x99000000);
            View window = dialog.getWindow().getDecorView();
            // The dialog is 90% of the width: 720 * 9 / 10 = 648 pixels.
            int width = WIDTH * 9 / 10;
            window.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.AT_MOST));
            // Centres the dialog: (720 - 648) / 2 = 36 pixels from the left, with equal space
            // above and below.
            canvas.translate((WIDTH - width) / 2f, (HEIGHT - window.getMeasuredHeight()) / 2f);
            window.layout(0, 0, width, window.getMeasuredHeight());
            window.draw(canvas);
        }
        save(bitmap, name);
    }

    private void snapView(View view, String name) throws Exception {
        // A square 648 pixels on a side, drawn over a dark grey background.
        int size = WIDTH * 9 / 10;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.DKGRAY);
        draw(view, canvas, size, size, View.MeasureSpec.EXACTLY);
        save(bitmap, name);
    }

    private static void draw(View view, Canvas canvas, int width, int height, int mode) {
        // Without measure and layout the view would have zero size, so both run before draw.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, mode), View.MeasureSpec.makeMeasureSpec(height, mode));
        view.layout(0, 0, width, height);
        view.draw(canvas);
    }

    private void save(Bitmap bitmap, String name) throws Exception {
        // Spaces become dashes, so shot 3 named "show me how" is saved as 3-show-me-how.png.
        File file = new File(screens, (++shots) + "-" + name.replace(' ', '-') + ".png");
        // try-with-resources closes the stream even if compress throws.
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        say("  saved " + file);
    }

    private static void say(String line) {
        // The prefix picks these lines out of the rest of the test output.
        System.out.println("[start] " + line);
    }
}
