package android.support.v4.h;

import android.view.View;

/** Stand-in for the support library's ViewCompat: the framework's View elevation. */
public class s {
    public static float m(View view) {
        return view.getElevation();
    }

    public static void a(View view, float elevation) {
        view.setElevation(elevation);
    }
}
