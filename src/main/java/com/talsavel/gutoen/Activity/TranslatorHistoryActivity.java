/*
 * Lists the shared history in a RecyclerView, where a left swipe removes a row and the undo button
 * puts the last removed row back. Swipes and undos change MainActivity.MainList itself, as the
 * translator test checks, so positions the translator later reads refer to the list as left here.
 */
package com.talsavel.gutoen.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.talsavel.gutoen.Adapter.TranslatorHistoryRecyclerAdapter;
import com.talsavel.gutoen.Helper.RecyclerItemTouchHelper;
import com.talsavel.gutoen.Model.TranslatorHistoryModel;
import com.talsavel.gutoen.R;

/**
 * Lists MainActivity.MainList. A tapped row goes back to the translator; a row swiped left is
 * removed, and Undo puts the last one back.
 */
public class TranslatorHistoryActivity extends AppCompatActivity implements RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

    TranslatorHistoryRecyclerAdapter adapter;
    View btn_undo;
    /**
     * Only the latest removal is kept: a second swipe before Undo overwrites it, so only that row
     * can come back.
     */
    TranslatorHistoryModel removedItem;
    int removedPosition;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history_layout);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        RecyclerView recyclerView = findViewById(R.id.history_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TranslatorHistoryRecyclerAdapter(this, MainActivity.MainList);
        recyclerView.setAdapter(adapter);
        // Drag directions 0 and swipe LEFT: rows cannot be reordered, and only a leftward swipe
        // removes one.
        new ItemTouchHelper(new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this)).attachToRecyclerView(recyclerView);

        btn_undo = findViewById(R.id.btn_undo);
        btn_undo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.restoreItem(removedItem, removedPosition);
                // Hidden after one restore, so the same row cannot be put back twice.
                btn_undo.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        // Read before removeItem, because afterwards this position holds the next row.
        removedItem = MainActivity.MainList.get(position);
        removedPosition = position;
        adapter.removeItem(position);
        btn_undo.setVisibility(View.VISIBLE);
    }
}
