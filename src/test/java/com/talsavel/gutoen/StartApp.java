/*
 * Runs the app's launcher activity under Robolectric and follows it from screen to screen until it
 * waits for the user, then prints the shown screen's texts and renders it to target/screen.png.
 * The loop in start advances the main looper and reacts to whatever appeared; printTexts walks the
 * view tree that is shown.
 */
package com.talsavel.gutoen;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/**
 * The start (not part of the test run): launches the manifest's launcher activity with the
 * stand-in server running, lets it run until it waits for the user, prints which screen shows with
 * its texts, and saves a picture of it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer.start();
        // The first screen comes from the manifest's launch intent, not from a class named here.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        Dialog dialog = null;
        // At most 60 steps, and a waiting step adds 500 ms, so at most thirty simulated seconds
        // pass.
        for (int step = 0; step < 60; step++) {
            shadowOf(getMainLooper()).idle();
            dialog = ShadowDialog.getLatestDialog();
            Intent next = shadowOf(screen).getNextStartedActivity();
            // getLatestDialog can return one already dismissed, hence the isShowing check; a
            // showing dialog means the app waits for the user.
            if (dialog != null && dialog.isShowing()) {
                break;
            } else if (next != null) {
                // The started activity is built with its intent and becomes the screen to watch.
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            } else if (!screen.isFinishing() && shadowOf(getMainLooper()).getNextScheduledTaskTime().equals(Duration.ZERO)) {
                break;
            } else {
                // Otherwise the clock moves on so delayed posts, such as the splash's timer, can
                // fire.
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
            }
        }
        boolean dialogShows = dialog != null && dialog.isShowing();
        // The dialog's own window is drawn when it shows, since it sits over the screen.
        View view = (dialogShows ? dialog.getWindow() : screen.getWindow()).getDecorView();
        System.out.println("Showing: " + screen.getClass().getSimpleName() + (dialogShows ? ", with the consent dialog" : ""));
        printTexts(view);
        Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/screen.png");
    }

    private static void printTexts(View view) {
        // Views not VISIBLE are skipped with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their texts print; empty texts are left
        // out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
