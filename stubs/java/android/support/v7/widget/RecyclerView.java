package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the support library's RecyclerView: a vertical scrolling list that binds every row
 * its adapter gives, again whenever the adapter reports a change. As on a device, an inserted row is
 * bound alone: the rows after it move down one place and keep the binding they had.
 */
public class RecyclerView extends ScrollView {
    private final LinearLayout rows;
    private final List<x> holders = new ArrayList<>();
    private a_2 adapter;
    private OnTouchListener itemTouchListener;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
    }

    public void setAdapter(a_2 adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        bindRows();
    }

    void bindRows() {
        for (x holder : holders) {
            holder.position = -1;
        }
        holders.clear();
        rows.removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            addRow(i);
        }
    }

    void insertRow(int position) {
        for (x holder : holders) {
            if (holder.position >= position) {
                holder.position++;
            }
        }
        addRow(position);
    }

    /** Creates and binds the row at position and puts it in its place. */
    @SuppressWarnings("unchecked")
    private void addRow(int position) {
        x holder = adapter.onCreateViewHolder(rows, 0);
        holder.position = position;
        adapter.onBindViewHolder(holder, position);
        holders.add(position, holder);
        rows.addView(holder.itemView, position);
    }

    /** The holder of the row at y in this view's coordinates, or null. */
    public x findViewHolderUnder(float y) {
        float rowY = y + getScrollY();
        for (x holder : holders) {
            if (rowY >= holder.itemView.getTop() && rowY < holder.itemView.getBottom()) {
                return holder;
            }
        }
        return null;
    }

    /** The touch helper sees every touch first; once it takes one, the rows and the scroll don't. */
    public void addOnItemTouchListener(OnTouchListener listener) {
        itemTouchListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return (itemTouchListener != null && itemTouchListener.onTouch(this, event)) || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return (itemTouchListener != null && itemTouchListener.onTouch(this, event)) || super.onTouchEvent(event);
    }

    /** The Adapter. */
    public abstract static class a_2<VH extends x> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.bindRows();
            }
        }

        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeChanged(int position, int count) {
            notifyDataSetChanged();
        }

        public final void notifyItemInserted(int position) {
            if (recyclerView != null) {
                recyclerView.insertRow(position);
            }
        }
    }

    /** The ViewHolder. */
    public abstract static class x {
        public final View itemView;
        int position = -1;

        public x(View itemView) {
            this.itemView = itemView;
        }

        /** -1 once the row has left the list. */
        public final int getAdapterPosition() {
            return position;
        }
    }
}
