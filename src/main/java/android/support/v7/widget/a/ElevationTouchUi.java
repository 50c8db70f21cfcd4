package android.support.v7.widget.a;

import android.graphics.Canvas;
import android.os.Build;
import android.support.v4.h.s;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class ElevationTouchUi implements b {
    static final b INSTANCE = new ElevationTouchUi();

    ElevationTouchUi() {
    }

    /**
     * Returns the highest s.m value among all children except itemView, or 0 when there are none.
     */
    private static float getMaxElevation(RecyclerView recyclerView, View itemView) {
        int childCount = recyclerView.getChildCount();
        float max = 0.0f;
        for (int i = 0; i < childCount; i++) {
            View child = recyclerView.getChildAt(i);
            if (child != itemView) {
                float elevation = s.m(child);
                if (elevation > max) {
                    max = elevation;
                }
            }
        }
        return max;
    }

    @Override
    public void b(Canvas c, RecyclerView recyclerView, View itemView, float dX, float dY, int actionState, boolean isCurrentlyActive) {
    }

    @Override
    public void a(Canvas c, RecyclerView recyclerView, View itemView, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Lift the active item above its siblings, remembering its original elevation
        if (Build.VERSION.SDK_INT >= 21 && isCurrentlyActive && itemView.getTag(android.support.v7.e.a_2.b.item_touch_helper_previous_elevation) == null) {
            Float originalElevation = Float.valueOf(s.m(itemView));
            // Sets itemView one unit above its highest sibling so it draws on top; siblings at 2
            // and 4 give 5.
            s.a(itemView, ((float) 1) + getMaxElevation(recyclerView, itemView));
            // The tag is stored after the lift, so later frames see it set and never overwrite the
            // original with the lifted value.
            itemView.setTag(android.support.v7.e.a_2.b.item_touch_helper_previous_elevation, originalElevation);
        }
        itemView.setTranslationX(dX);
        itemView.setTranslationY(dY);
    }

    @Override
    public void a(View view) {
        // Restore the elevation saved while the item was active
        if (Build.VERSION.SDK_INT >= 21) {
            Object tag = view.getTag(android.support.v7.e.a_2.b.item_touch_helper_previous_elevation);
            if (tag != null && (tag instanceof Float)) {
                s.a(view, ((Float) tag).floatValue());
            }
            // Clearing the tag lets the next activation save a fresh original value.
            view.setTag(android.support.v7.e.a_2.b.item_touch_helper_previous_elevation, null);
        }
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
    }

    @Override
    public void b(View view) {
    }
}
