package android.support.v7.e.a_2;

/** Stand-in for the list library's R.id, merged into the app's ids as the real one is. */
public final class b {
    public static final int item_touch_helper_previous_elevation = com.talsavel.gutoen.R.id.item_touch_helper_previous_elevation;
}
