/*
 * Fills dictionary result rows from OnlineDictionaryData entries, showing the searched word, the
 * phrase and the usage sentence in three text views. A view is hidden whenever its value is
 * missing. onCreateViewHolder inflates the row layout, and MyViewHolder looks up the three views
 * once per row. onBindViewHolder fills them and starts a fall-down animation. The adapter keeps
 * the caller's list by reference, so changes to that list reach the screen only after a notify
 * call.
 */
package com.talsavel.gutoen.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.talsavel.gutoen.Model.OnlineDictionaryData;
import com.talsavel.gutoen.R;

import java.util.ArrayList;

public class DictionaryDataRecyclerAdapter extends RecyclerView.Adapter<DictionaryDataRecyclerAdapter.MyViewHolder> {

    ArrayList<OnlineDictionaryData> dictionaryList;
    Context context;

    public DictionaryDataRecyclerAdapter(Context context, ArrayList<OnlineDictionaryData> dictionaryList) {

        this.context = context;
        this.dictionaryList = dictionaryList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dictionary_item_layout, parent, false);

        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        OnlineDictionaryData data = dictionaryList.get(position);

        String searched_word = data.searched_word;
        String phrase_word = data.phrase_word;
        String use_in_sentence = data.use_in_sentence;


        // A value is shown only when it is non-null, non-empty and not the four-letter text
        // "null". Otherwise the view is set to GONE, so a recycled row does not keep the previous
        // item's text or visibility.
        if (searched_word != null && !searched_word.isEmpty() && !searched_word.equals("null")) {
            holder.edit_text.setVisibility(View.VISIBLE);
            holder.edit_text.setText(searched_word.trim());
        } else {
            holder.edit_text.setVisibility(View.GONE);
        }

        // phrase_word goes into the phrase_text view.
        if (phrase_word != null && !phrase_word.isEmpty() && !phrase_word.equals("null")) {
            holder.phrase_txt_dictionary.setVisibility(View.VISIBLE);
            holder.phrase_txt_dictionary.setText(phrase_word.trim());
        } else {
            holder.phrase_txt_dictionary.setVisibility(View.GONE);
        }

        // use_in_sentence is shown in the view with id meaning_text.
        if (use_in_sentence != null && !use_in_sentence.isEmpty() && !use_in_sentence.equals("null")) {
            holder.meaning_txt_dictionary.setVisibility(View.VISIBLE);
            holder.meaning_txt_dictionary.setText(use_in_sentence.trim());
        } else {
            holder.meaning_txt_dictionary.setVisibility(View.GONE);
        }

        // RecyclerView binds only positions from 0 up, so this plays the animation on every bind,
        // including rows rebound while scrolling.
        if (position > -1) {
            Animation animation = AnimationUtils.loadAnimation(context,
                    R.anim.item_animation_fall_down);
            holder.itemView.startAnimation(animation);
        }

    }

    @Override
    public int getItemCount() {
        return dictionaryList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * edit_text holds the searched word, phrase_txt_dictionary the phrase, and
         * meaning_txt_dictionary the usage sentence.
         */
        TextView edit_text, meaning_txt_dictionary, phrase_txt_dictionary;

        public MyViewHolder(View itemView) {
            super(itemView);
            edit_text = itemView.findViewById(R.id.edit_text);
            meaning_txt_dictionary = itemView.findViewById(R.id.meaning_text);
            phrase_txt_dictionary = itemView.findViewById(R.id.phrase_text);

        }
    }
}
