/*
 * Helpers that drive screens as a user would. openFromHome clicks the real home button and builds
 * the screen from the intent it started, so each test also covers that wiring; typeAndTap sets a
 * field, clicks, then idles the main looper so results the click posted are shown before the
 * caller reads any view.
 */
package com.talsavel.gutoen;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.talsavel.gutoen.Activity.MainActivity;

import org.robolectric.Robolectric;

/** What a user does on the screens: open one from home, type and tap, read a text. */
final class Screens {

    static <T extends Activity> T openFromHome(int buttonId, Class<T> screen) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(buttonId).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void typeAndTap(Activity activity, int fieldId, String text, int buttonId) {
        ((TextView) activity.findViewById(fieldId)).setText(text);
        activity.findViewById(buttonId).performClick();
        shadowOf(getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
