package android.support.v7.widget.helper;

import android.graphics.Canvas;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.support.v7.recyclerview.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class ElevationTouchUi implements ItemTouchUIUtil {
    static final ItemTouchUIUtil INSTANCE = new ElevationTouchUi();

    ElevationTouchUi() {
    }

    /**
     * Returns the highest elevation among all children except itemView, or 0 when there are none.
     */
    private static float getMaxElevation(RecyclerView recyclerView, View itemView) {
        int childCount = recyclerView.getChildCount();
        float max = 0.0f;
        for (int i = 0; i < childCount; i++) {
            View child = recyclerView.getChildAt(i);
            if (child != itemView) {
                float elevation = ViewCompat.getElevation(child);
                if (elevation > max) {
                    max = elevation;
                }
            }
        }
        return max;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView recyclerView, View itemView, float dX, float dY, int actionState, boolean isCurrentlyActive) {
    }

    @Override
    public void onDraw(Canvas c, RecyclerView recyclerView, View itemView, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Lift the active item above its siblings, remembering its original elevation
        if (Build.VERSION.SDK_INT >= 21 && isCurrentlyActive && itemView.getTag(R.id.item_touch_helper_previous_elevation) == null) {
            Float originalElevation = ViewCompat.getElevation(itemView);
            // Sets itemView one unit above its highest sibling so it draws on top.
            ViewCompat.setElevation(itemView, 1f + getMaxElevation(recyclerView, itemView));
            // The tag is stored after the lift, so later frames see it set and never overwrite the
            // original with the lifted value.
            itemView.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
        }
        itemView.setTranslationX(dX);
        itemView.setTranslationY(dY);
    }

    @Override
    public void clearView(View view) {
        // Restore the elevation saved while the item was active
        if (Build.VERSION.SDK_INT >= 21) {
            Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
            if (tag instanceof Float) {
                ViewCompat.setElevation(view, (Float) tag);
            }
            // Clearing the tag lets the next activation save a fresh original value.
            view.setTag(R.id.item_touch_helper_previous_elevation, null);
        }
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
    }

    @Override
    public void onSelected(View view) {
    }
}
