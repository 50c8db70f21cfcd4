/*
 * Home screen with two buttons that open the translator and the dictionary. It also holds
 * MainList, the translation history: TranslatorActivity appends to it after each successful
 * translation and reads entries back by position, and TranslatorHistoryActivity lists it and
 * removes or restores rows.
 */
package com.talsavel.gutoen.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talsavel.gutoen.Model.TranslatorHistoryModel;
import com.talsavel.gutoen.R;

import java.util.ArrayList;

/**
 * The home screen. MainList holds the translation history for this run of the app.
 */
public class MainActivity extends Activity {

    /**
     * Static, so it lives only as long as the process and is not saved anywhere; the translator
     * tests clear it before each test.
     */
    public static ArrayList<TranslatorHistoryModel> MainList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.btn_translator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, TranslatorActivity.class));
            }
        });

        findViewById(R.id.btn_dictionary).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, DictionaryActivity.class));
            }
        });
    }
}
