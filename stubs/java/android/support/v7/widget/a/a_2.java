package android.support.v7.widget.a;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Stand-in for the support library's ItemTouchHelper: turns a horizontal drag on a row into the
 * callback's swipe calls, as the real helper does.
 */
public class a_2 implements View.OnTouchListener {
    public static final int LEFT = 4;
    public static final int RIGHT = 8;
    static final int ACTION_STATE_IDLE = 0;
    static final int ACTION_STATE_SWIPE = 1;

    private final a callback;
    private RecyclerView recyclerView;
    private RecyclerView.x selected;
    private float startX, startY, dX;

    public a_2(a callback) {
        this.callback = callback;
    }

    /** Attaches the helper to the list. */
    public void a(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnItemTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                dX = event.getX() - startX;
                if (selected == null) {
                    RecyclerView.x holder = recyclerView.findViewHolderUnder(startY);
                    int swipeDirs = callback.convertToAbsoluteDirection(callback.swipeDirs, recyclerView.getLayoutDirection());
                    if (holder == null || Math.abs(dX) <= ViewConfiguration.get(view.getContext()).getScaledTouchSlop()
                            || Math.abs(dX) < Math.abs(event.getY() - startY) || (swipeDirs & (dX < 0 ? LEFT : RIGHT)) == 0) {
                        return false;
                    }
                    selected = holder;
                    callback.onSelectedChanged(holder, ACTION_STATE_SWIPE);
                }
                Canvas canvas = new Canvas();
                callback.onChildDraw(canvas, recyclerView, selected, dX, 0, ACTION_STATE_SWIPE, true);
                callback.onChildDrawOver(canvas, recyclerView, selected, dX, 0, ACTION_STATE_SWIPE, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (selected == null) {
                    return false;
                }
                RecyclerView.x holder = selected;
                selected = null;
                callback.onSelectedChanged(null, ACTION_STATE_IDLE);
                if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dX) > holder.itemView.getWidth() / 2f) {
                    callback.onSwiped(holder, dX < 0 ? LEFT : RIGHT);
                }
                callback.clearView(recyclerView, holder);
                return true;
        }
        return false;
    }

    /** The Callback. */
    public abstract static class a {
        int swipeDirs;

        public static b getDefaultUIUtil() {
            return ElevationTouchUi.INSTANCE;
        }

        public int convertToAbsoluteDirection(int flags, int layoutDirection) {
            return flags;
        }

        public abstract boolean onMove(RecyclerView recyclerView, RecyclerView.x viewHolder, RecyclerView.x target);

        public abstract void onSwiped(RecyclerView.x viewHolder, int direction);

        public abstract void onSelectedChanged(RecyclerView.x viewHolder, int actionState);

        public abstract void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.x viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive);

        public abstract void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.x viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive);

        public abstract void clearView(RecyclerView recyclerView, RecyclerView.x viewHolder);
    }

    /** The SimpleCallback. */
    public abstract static class d extends a {
        public d(int dragDirs, int swipeDirs) {
            this.swipeDirs = swipeDirs;
        }
    }
}
