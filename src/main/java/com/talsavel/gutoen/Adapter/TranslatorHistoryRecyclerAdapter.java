/*
 * Shows translation history rows, each with its input and result text, and sends a tapped row back
 * to the calling Activity. Rows are read from historyList, but removeItem and restoreItem change
 * MainActivity.MainList, so positions and counts agree only when both names refer to the same
 * list. Text size comes from the static TranslatorActivity.prefTextSize and is parsed again on
 * each bind. RecyclerItemTouchHelper works on this adapter's MyViewHolder, sliding its
 * viewForeground during a swipe.
 */
package com.talsavel.gutoen.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talsavel.gutoen.Activity.MainActivity;
import com.talsavel.gutoen.Activity.TranslatorActivity;
import com.talsavel.gutoen.Model.TranslatorHistoryModel;
import com.talsavel.gutoen.R;

import java.util.ArrayList;

public class TranslatorHistoryRecyclerAdapter extends RecyclerView.Adapter<TranslatorHistoryRecyclerAdapter.MyViewHolder> {

    ArrayList<TranslatorHistoryModel> historyList;
    Context context;

    public TranslatorHistoryRecyclerAdapter(Context context, ArrayList<TranslatorHistoryModel> historyList) {

        this.context = context;
        this.historyList = historyList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.translator_history_item_layout, parent, false);

        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Any exception while binding is printed and skipped, so the row keeps whatever it showed
        // before.
        try {
            final TranslatorHistoryModel item = historyList.get(position);

            String inputText = item.getInputText();
            String resultText = item.getResultText();

            holder.input_txt_history.setText(inputText);
            holder.result_txt_history.setText(resultText);

            try {
                // For example, "18" sets both views to 18 sp. A value that is not a whole number,
                // such as "16.5", makes parseInt throw. The inner catch then leaves the current
                // size in place.
                if (TranslatorActivity.prefTextSize != null && !TranslatorActivity.prefTextSize.isEmpty() && !TranslatorActivity.prefTextSize.equals("null")) {

                    holder.input_txt_history.setTextSize(Integer.parseInt(TranslatorActivity.prefTextSize));

                    holder.result_txt_history.setTextSize(Integer.parseInt(TranslatorActivity.prefTextSize));

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The listener is replaced on each bind, so it captures the item bound to this holder
            // most recently.
            holder.frame1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (context != null) {
                        // Returns result code 100 with the row's current position (rows after an
                        // undone removal move down without being bound again) and the row's from
                        // and to values, then closes. context must be an Activity for the casts below.
                        Intent intent = new Intent();
                        intent.putExtra("pos", holder.getAdapterPosition());
                        intent.putExtra("from", item.getFrom());
                        intent.putExtra("to", item.getTo());
                        ((Activity) context).setResult(100, intent);
                        ((Activity) context).finish();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return historyList.size();
    }

    /**
     * If the position is out of range, the remove throws, the exception is printed and no notify
     * call is made. notifyItemRemoved animates the removal, notifyItemRangeChanged rebinds the
     * rows from that position on, and notifyDataSetChanged rebinds the whole list.
     */
    public void removeItem(int position) {
        try {
            MainActivity.MainList.remove(position);

            notifyItemRemoved(position);

            notifyItemRangeChanged(position, getItemCount());

            notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * position must be from 0 to the list size. Otherwise add throws, the exception is printed and
     * the list is unchanged. Only the inserted row is announced to the RecyclerView.
     */
    public void restoreItem(TranslatorHistoryModel item, int position) {
        try {
            MainActivity.MainList.add(position, item);

            notifyItemInserted(position);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * viewForeground is the view RecyclerItemTouchHelper moves during a swipe. frame1 receives
         * the tap that returns the row.
         */
        public RelativeLayout viewBackground, viewForeground;
        public FrameLayout frame1;
        TextView input_txt_history, result_txt_history;

        public MyViewHolder(View itemView) {
            super(itemView);
            input_txt_history = itemView.findViewById(R.id.input_txt_history);
            result_txt_history = itemView.findViewById(R.id.result_txt_history);

            viewBackground = itemView.findViewById(R.id.view_background);
            viewForeground = itemView.findViewById(R.id.view_foreground);
            frame1 = itemView.findViewById(R.id.frame1);

        }
    }
}
