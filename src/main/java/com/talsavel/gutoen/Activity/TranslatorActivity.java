/*
 * Translates text between Gujarati and English through a web service and keeps each success in
 * MainActivity.MainList. The translate button checks connectivity and input, then starts a
 * TranslateText task with the current direction; the task fetches a key when none is kept, calls
 * the service, and back on the main thread shows the result and appends a history entry. The
 * history screen is opened for a result, and a picked row reloads its texts and direction here.
 * The TTSManager is set up in onCreate, speaks whatever the result view shows, and is shut down in
 * onDestroy.
 */
package com.talsavel.gutoen.Activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.talsavel.gutoen.Ad_Global;
import com.talsavel.gutoen.Handler.HttpHandler;
import com.talsavel.gutoen.Helper.ContentStorage;
import com.talsavel.gutoen.Language;
import com.talsavel.gutoen.Model.TranslatorHistoryModel;
import com.talsavel.gutoen.R;
import com.talsavel.gutoen.TTSManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class TranslatorActivity extends AppCompatActivity {

    /**
     * Text size in sp for the history rows; null keeps their default size.
     */
    public static String prefTextSize;
    /**
     * Checked in onActivityResult so that only results from the history screen are handled.
     */
    private static final int REQUEST_HISTORY = 2;

    /**
     * Current direction, Gujarati to English at start; showLanguages is the only method that
     * changes it, so the labels stay in step.
     */
    Language from_lang = Language.GUJARATI;
    Language to_lang = Language.ENGLISH;
    EditText edit_input;
    TextView txt_result, txt_from_lang, txt_to_lang;
    TTSManager ttsManager = new TTSManager();

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.translator_layout);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ttsManager.init(this, "");

        edit_input = findViewById(R.id.edit_input);
        txt_result = findViewById(R.id.txt_result);
        txt_from_lang = findViewById(R.id.txt_from_lang);
        txt_to_lang = findViewById(R.id.txt_to_lang);

        findViewById(R.id.rel_select_translate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing the pair reversed swaps the direction: Gujarati to English becomes
                // English to Gujarati, and back.
                showLanguages(to_lang, from_lang);
            }
        });

        findViewById(R.id.btn_translate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so input of only spaces counts as empty and just focuses the field,
                // with no message.
                String input = edit_input.getText().toString().trim();
                if (!Ad_Global.isOnline(TranslatorActivity.this)) {
                    Toast.makeText(TranslatorActivity.this, "Please Check Your Internet Connection...!!", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(input)) {
                    edit_input.requestFocus();
                } else {
                    // Text and codes are captured now, so a swap made while the task runs does not
                    // change it; the codes come from Language.toString, which the tests record as
                    // gu and en.
                    new TranslateText(input, from_lang.toString(), to_lang.toString()).execute();
                }
            }
        });

        findViewById(R.id.btn_speak).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ttsManager.initQueue(txt_result.getText().toString());
            }
        });

        findViewById(R.id.btn_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(TranslatorActivity.this, TranslatorHistoryActivity.class), REQUEST_HISTORY);
            }
        });
    }

    private void showLanguages(Language from, Language to) {
        from_lang = from;
        to_lang = to;
        // For from ENGLISH and to GUJARATI both if_case strings are chosen, which the history test
        // reads as English and Gujarati.
        txt_from_lang.setText(from == Language.GUJARATI ? R.string.txt_from_lang_else_case : R.string.txt_from_lang_if_case);
        txt_to_lang.setText(to == Language.GUJARATI ? R.string.txt_to_lang_if_case : R.string.txt_to_lang_else_case);
    }

    /**
     * A history row returns result 100 with its position and its languages' codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Back from the history screen gives neither result 100 nor an intent, so the current
        // texts stay.
        if (requestCode == REQUEST_HISTORY && resultCode == 100 && intent != null) {
            // The position indexes the shared list directly, so it must still match the list after
            // swipes and undos on the history screen; a missing extra reads as 0.
            TranslatorHistoryModel item = MainActivity.MainList.get(intent.getIntExtra("pos", 0));
            edit_input.setText(item.getInputText());
            txt_result.setText(item.getResultText());
            // The direction is taken from the returned codes and goes through showLanguages so
            // fields and labels agree.
            showLanguages(Language.fromString(intent.getStringExtra("from")), Language.fromString(intent.getStringExtra("to")));
        }
    }

    @Override
    protected void onDestroy() {
        ttsManager.shutdown();
        super.onDestroy();
    }

    /**
     * Gets a key first when none is kept, then translates; a failed request gives null.
     */
    protected class TranslateText extends AsyncTask<String, Void, String> {

        /**
         * Copies taken at construction; doInBackground ignores its varargs and uses these.
         */
        final String input, from, to;

        TranslateText(String input, String from, String to) {
            this.input = input;
            this.from = from;
            this.to = to;
        }

        @Override
        protected String doInBackground(String... params) {
            HttpHandler sh = new HttpHandler();
            try {
                // The id and key are static in ContentStorage, so only the first task, or one
                // after the key is cleared, makes the extra key request.
                if (TextUtils.isEmpty(ContentStorage.key)) {
                    String keyStr = sh.makeServiceCall(ContentStorage.REQUEST_KEY_URL);
                    if (keyStr == null) {
                        return null;
                    }
                    JSONObject keyObj = new JSONObject(keyStr);
                    ContentStorage.id = keyObj.getString("id");
                    ContentStorage.key = keyObj.getString("key");
                }
                // With key K, Gujarati to English and input a b, the URL ends in
                // key=K&lang=gu-en&text=a+b; only the text is URL-encoded.
                String jsonStr = sh.makeServiceCall(ContentStorage.API_URL + "key=" + ContentStorage.key + "&lang=" + from + "-" + to + "&text=" + URLEncoder.encode(input, "UTF-8"));
                if (jsonStr == null) {
                    return null;
                }
                JSONObject jsonObj = new JSONObject(jsonStr);
                // Any code other than 200 gives null; a missing field throws JSONException, which
                // also ends as null.
                return jsonObj.getInt("code") == 200 ? jsonObj.getJSONArray("text").getString(0) : null;
            } catch (JSONException | UnsupportedEncodingException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Runs on the main thread, so every failure reaches the user as this same toast.
            if (result == null) {
                Toast.makeText(TranslatorActivity.this, "Translation failed, please try again.", Toast.LENGTH_SHORT).show();
            } else {
                txt_result.setText(result);
                // Only successes enter the history, with the codes the task was started with.
                MainActivity.MainList.add(new TranslatorHistoryModel(input, result, from, to));
            }
        }
    }
}
