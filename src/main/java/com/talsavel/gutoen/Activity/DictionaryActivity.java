/*
 * Runs an online dictionary lookup screen: the user types or speaks a word and taps search, and
 * GetWordFromDictionary fetches JSON from ContentStorage.DICTIONARY_API_URL off the UI thread. It
 * turns each "tuc" entry that has a phrase into an OnlineDictionaryData and hands the list to a
 * RecyclerView adapter. The static array_dictionary_data list is shared with that adapter. The
 * from_lang/dest_lang pair and two direction flags decide the request languages, the
 * speech-recognizer locale and whether the query is lower-cased. Banner and interstitial ads load
 * in onCreate unless the stored count exceeds Ad_Global.showcount, and back navigation goes
 * through BackPressedAd.
 */
package com.talsavel.gutoen.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talsavel.gutoen.Ad_Global;
import com.talsavel.gutoen.Adapter.DictionaryDataRecyclerAdapter;
import com.talsavel.gutoen.Animation.MyBounceInterpolator;
import com.talsavel.gutoen.AppPref;
import com.talsavel.gutoen.Handler.HttpHandler;
import com.talsavel.gutoen.Helper.ContentStorage;
import com.talsavel.gutoen.Model.DictionaryDataModel;
import com.talsavel.gutoen.Model.OnlineDictionaryData;
import com.talsavel.gutoen.R;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DictionaryActivity extends AppCompatActivity implements Animation.AnimationListener{

    DictionaryDataModel dictionaryDataModel = new DictionaryDataModel();
    /**
     * Static direction flag read by GetWordFromDictionary.onPreExecute to decide lower-casing. The
     * swap button sets it to the value is_gujarati_to_english held before the flip, so the two
     * flags are equal at start and opposite after every toggle.
     */
    public static boolean gujarati_to_english = true;
    /**
     * Static list shared with DictionaryDataRecyclerAdapter, which is built on this same instance
     * in onCreate. It is cleared before a search and refilled in onPostExecute, and each change is
     * followed by notifyDataSetChanged.
     */
    public static ArrayList<OnlineDictionaryData> array_dictionary_data = new ArrayList<>();
    boolean is_connected1 = false;
    /**
     * Lower-cased, trimmed query from the last search click. Only its emptiness is checked,
     * because the request text is read again from the field in onPreExecute.
     */
    String input_text;
    /**
     * Trimmed query as typed, before lower-casing; it is copied into each result's searched_word.
     */
    String original_word = "";
    /**
     * Instance direction flag: while it is true the speech recognizer uses gu-IN, and it flips on
     * every swap tap.
     */
    boolean is_gujarati_to_english = true;
    ArrayList<DictionaryDataModel> dictionaryList;
    ImageView speack;
    AutoCompleteTextView autocomplete_text_search;
    ImageView btn_search;
    AVLoadingIndicatorView loader;
    RecyclerView recyclerView;
    DictionaryDataRecyclerAdapter adapter;
    OnlineDictionaryData dictionary_data;
    private static final String TAG = "DictionaryActivity";
    /**
     * Request languages start as Dictionar_from to Dictionar_to and trade places on each swap tap.
     */
    String from_lang = ContentStorage.Dictionar_from;
    String dest_lang = ContentStorage.Dictionar_to;
    Animation animRotate, animTranslator;
    RelativeLayout rel_select_translate;
    TextView txt_from_lang, txt_to_lang;
    MyBounceInterpolator interpolator;
    TextView toolbar_text;
    Toolbar toolbar;
    InterstitialAd admob_interstitial;
    AdRequest interstial_adRequest;

    /**
     * Sends the toolbar up arrow through onBackPressed, so it hides the keyboard and takes the
     * same interstitial path as the back key.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Scans every network the ConnectivityManager reports and stops at the first connected one
     * whose type name is WIFI or MOBILE, case ignored. The answer is kept in is_connected1, which
     * this method only sets to true. The search click clears it after its own check, so the call
     * in GetDictionaryProcess scans again.
     */
    private boolean isConnectedInternet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] cmInfo = cm.getAllNetworkInfo();
        for (NetworkInfo ni : cmInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI") || ni.getTypeName().equalsIgnoreCase("MOBILE")) {
                if (ni.isConnected()) {
                    is_connected1 = true;
                    break;
                }
            }
        }
        return is_connected1;
    }

    /**
     * Runs after the search click has filled input_text. An empty query only moves focus to the
     * search field. Otherwise the keyboard is hidden, the shared list is emptied and shown empty,
     * and a new GetWordFromDictionary task starts. If this second connectivity check fails,
     * nothing happens and no message is shown.
     */
    private void GetDictionaryProcess() {

        View focusView = null;
        boolean cancel = false;

        if (TextUtils.isEmpty(input_text)) {
            cancel = true;
            focusView = autocomplete_text_search;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            View view = this.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            if (isConnectedInternet(this)) {
                array_dictionary_data.clear();
                adapter.notifyDataSetChanged();
                new GetWordFromDictionary().execute();
            }
        }

    }

    /**
     * Request code 1 is the speech recognizer started from the microphone icon. The first of its
     * up to five results replaces the field text and the cursor moves to the end. No search starts
     * until the user taps the search button.
     */
    protected void onActivityResult(int requestCode, int resultcode, Intent intent) {
        super.onActivityResult(requestCode, resultcode, intent);
        switch (requestCode) {
            case 1:
                if (resultcode == RESULT_OK && null != intent) {
                    ArrayList<String> thingsYouSaid = intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    autocomplete_text_search.setText(thingsYouSaid.get(0));
                    autocomplete_text_search.setSelection(autocomplete_text_search.getText().length());
                }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any exception during setup is printed, and the rest of setup, ad loading included, is
        // skipped.
        try {
            setContentView(R.layout.dictionary_layout);

            animTranslator = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
            interpolator = new MyBounceInterpolator(0.2, 20);
            animTranslator.setInterpolator(interpolator);
            animTranslator.setAnimationListener(this);

            toolbar = this.findViewById(R.id.toolbar);
            toolbar_text = findViewById(R.id.toolbar_text);

            toolbar.setTitle("");
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            speack = findViewById(R.id.speack);
            speack.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                    // The recognizer locale follows the instance flag: gu-IN before any swap and
                    // after an even number of swap taps, en-US after an odd number.
                    if (is_gujarati_to_english == true) {
                        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "gu-IN");
                    } else {
                        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US");
                    }
                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                    intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 5);
                    try {
                        // Request code 1 is matched in onActivityResult; a device with no
                        // recognizer activity gets a toast instead.
                        startActivityForResult(intent, 1);
                    } catch (ActivityNotFoundException a) {
                        Toast t = Toast.makeText(DictionaryActivity.this, "Opps! Your device doesn't support Speech to Text", Toast.LENGTH_SHORT);
                        t.show();
                    }
                }
            });

            autocomplete_text_search = findViewById(R.id.autocomplete_search);
            btn_search = this.findViewById(R.id.btn_search);

            loader = this.findViewById(R.id.av_loading);
            recyclerView = this.findViewById(R.id.dict_display_list_recycler);
            // The adapter wraps the static list itself, so the clear and addAll calls on
            // array_dictionary_data are what it displays. It is attached to the RecyclerView only
            // after the first search that has results.
            adapter = new DictionaryDataRecyclerAdapter(this, array_dictionary_data);

            rel_select_translate = findViewById(R.id.dict_rel_selecttranslate);
            txt_from_lang = findViewById(R.id.dict_lbl_fromlang);
            txt_to_lang = findViewById(R.id.dict_lbl_tolang);

            animRotate = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);
            animRotate.setAnimationListener(this);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            recyclerView.setHasFixedSize(true);

            recyclerView.setLayoutManager(linearLayoutManager);

            dictionaryList = new ArrayList<DictionaryDataModel>();

            loader.setVisibility(View.GONE);

            // While a finger is down, the parent is asked not to intercept touches, so a scrolling
            // parent doesn't take the gesture from the field. On ACTION_UP the request is lifted,
            // the keyboard is asked for, and the event is consumed by returning true.
            autocomplete_text_search.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }

                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                            imm.showSoftInput(autocomplete_text_search, InputMethodManager.SHOW_IMPLICIT);
                        }
                        // keeps the keyboard shown on devices that don't show it by default
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                        return true;
                    }
                    return false;
                }
            });

            btn_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Raises the global search counter on every tap, whether or not a search
                    // follows.
                    Ad_Global.adCounter_dic++;

                    btn_search.startAnimation(animTranslator);

                    View view1 = getCurrentFocus();
                    if (view1 != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                    }

                    if (isConnectedInternet(DictionaryActivity.this)) {
                        // is_connected1 is reset so the next check starts from false; a positive
                        // result here does not carry over.
                        is_connected1 = false;

                        // For the text "Hello ", input_text becomes "hello" and original_word
                        // becomes "Hello".
                        input_text = autocomplete_text_search.getText().toString().trim();
                        original_word = input_text;
                        input_text = input_text.toLowerCase();
                        GetDictionaryProcess();

                    } else {
                        Toast.makeText(DictionaryActivity.this, "Please Check Your Internet Connection...!!", Toast.LENGTH_SHORT).show();
                    }

                }
            });

            rel_select_translate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    rel_select_translate.startAnimation(animRotate);

                    // The field is emptied on every swap, so old text is not carried into the new
                    // direction.
                    autocomplete_text_search.setText("");

                    View view1 = getCurrentFocus();
                    if (view1 != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                    }

                    // First tap (flag true): the languages become Dictionar_to to Dictionar_from,
                    // the labels take the if_case strings, and the instance flag goes false. The
                    // next tap restores the starting pair and the else_case labels.
                    if (is_gujarati_to_english == true) {
                        gujarati_to_english = true;
                        from_lang = ContentStorage.Dictionar_to;
                        dest_lang = ContentStorage.Dictionar_from;
                        txt_from_lang.setText(getResources().getString(R.string.txt_from_lang_if_case));
                        txt_to_lang.setText(getResources().getString(R.string.txt_to_lang_if_case));
                        is_gujarati_to_english = false;

                    } else if (is_gujarati_to_english == false) {
                        gujarati_to_english = false;
                        from_lang = ContentStorage.Dictionar_from;
                        dest_lang = ContentStorage.Dictionar_to;
                        txt_from_lang.setText(getResources().getString(R.string.txt_from_lang_else_case));
                        txt_to_lang.setText(getResources().getString(R.string.txt_to_lang_else_case));
                        is_gujarati_to_english = true;
                    }
                }
            });

            loadBannerAd();
            LoadAd();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs one lookup. onPreExecute shows the loader and reads the query on the UI thread,
     * doInBackground fetches and parses it, and onPostExecute replaces the shared list. The result
     * is "done" after a successful parse, even with no entries, and null when no body came back or
     * it didn't parse.
     */
    protected class GetWordFromDictionary extends AsyncTask<String, Void, String> {

        String get_txt;
        // Filled on the background thread; onPostExecute hands it to the adapter's list.
        ArrayList<OnlineDictionaryData> found = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            loader.setVisibility(View.VISIBLE);

            // Lower-cased only while the static flag is true; otherwise the text is sent with its
            // case intact.
            if (gujarati_to_english)
                get_txt = autocomplete_text_search.getText().toString().trim().toLowerCase();
            else
                get_txt = autocomplete_text_search.getText().toString().trim();

        }

        @Override
        protected String doInBackground(String... params) {

            String jsonStr = null;
            try {
                HttpHandler sh = new HttpHandler();
                // Making a request to url and getting response
                String url = ContentStorage.DICTIONARY_API_URL + "from=" + from_lang + "&dest=" + dest_lang + "&format=json&phrase=" + URLEncoder.encode(get_txt, "UTF-8") + "&pretty=true";

                // The URL is DICTIONARY_API_URL followed by from, dest, format=json, the
                // URL-encoded phrase and pretty=true; for example "ice cream" is encoded as
                // ice+cream. A null response skips parsing, and the task returns null.
                jsonStr = sh.makeServiceCall(url);

                Log.d(TAG, "doInBackground:json " + jsonStr);

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    // A body without a "tuc" array throws here and ends in the null result.
                    JSONArray jsonArray_tuc = jsonObj.getJSONArray("tuc");

                    if (jsonArray_tuc.length() > 0) {

                        for (int ii = 0; ii < jsonArray_tuc.length(); ii++) {
                            JSONObject jsonObject2 = jsonArray_tuc.optJSONObject(ii);

                            // Entries without a "phrase" object are skipped, but row_ID still
                            // follows the position in tuc: if entry 0 lacks a phrase, the first
                            // row added has row_ID 2.
                            if (jsonObject2.has("phrase")) {

                                JSONObject json_phrase_object = jsonObject2.getJSONObject("phrase");

                                String phrase_word = json_phrase_object.optString("text");

                                // dictionary_data is an activity field reused as a working
                                // reference; each entry gets a new object before it is filled.
                                dictionary_data = new OnlineDictionaryData();

                                dictionary_data.row_ID = ii + 1;
                                // searched_word keeps the text as typed, not the lower-cased form
                                // used for the request.
                                dictionary_data.searched_word = original_word.trim();
                                dictionary_data.phrase_word = phrase_word.trim();

                                if (jsonObject2.has("meanings")) {
                                    JSONArray jsonArray_meanings = jsonObject2.optJSONArray("meanings");

                                    if (jsonArray_meanings.length() > 0) {

                                        ArrayList<DictionaryDataModel> array_meanings = new ArrayList<>();
                                        array_meanings.clear();

                                        // Each meaning object becomes a DictionaryDataModel that
                                        // holds only its trimmed text, kept in server order.
                                        for (int jj = 0; jj < jsonArray_meanings.length(); jj++) {

                                            JSONObject meaning_object = jsonArray_meanings.optJSONObject(jj);

                                            String language = meaning_object.optString("language");
                                            String meaning_text = meaning_object.optString("text");

                                            DictionaryDataModel dictionaryDataModel = new DictionaryDataModel();
                                            dictionaryDataModel.meaning_text = meaning_text.trim();

                                            array_meanings.add(dictionaryDataModel);
                                        }

                                        dictionary_data.setDictionaryMeaningData(array_meanings);
                                    }


                                    Log.d(TAG, "doInBackground: " + phrase_word);

                                    // The meanings are joined into use_in_sentence as a numbered
                                    // list: the meanings "a" and "b" give "1. a\n2. b\n", with a
                                    // trailing newline.
                                    ArrayList<DictionaryDataModel> meanings = dictionary_data.array_meanings;
                                    if (meanings.size() > 0) {

                                        StringBuilder data = new StringBuilder();
                                        for (int i = 0; i < meanings.size(); i++) {

                                            String my_original_data = meanings.get(i).meaning_text.trim();

                                            data.append((i + 1) + ". " + my_original_data).append("\n");
                                        }
                                        dictionary_data.use_in_sentence = data.toString();
                                    }

                                }
                                // Every entry with a phrase is added, whether or not it had
                                // meanings.
                                found.add(dictionary_data);
                            }
                        }
                    }

                } catch (final JSONException e) {
                    // A body that doesn't parse is a failed lookup; its partial entries are dropped.
                    return null;
                }
                return "done";
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            loader.setVisibility(View.GONE);
            // The list that the adapter holds changes only here, on the UI thread, and takes this
            // search's entries alone, so a search still running when the next began mixes none in.
            array_dictionary_data.clear();
            if ("done".equals(result)) {
                array_dictionary_data.addAll(found);
            }
            adapter.notifyDataSetChanged();
            if ("done".equals(result)) {
                // The adapter is attached on the first non-empty result. A parsed but empty result
                // shows the same not-found toast as a failure. The toast quotes the field's
                // current text, which can differ from the searched word if it was edited
                // meanwhile.
                if (array_dictionary_data.size() > 0) {

                    recyclerView.setAdapter(adapter);
                } else {
                    Toast.makeText(DictionaryActivity.this, "There is No Word of Name " + autocomplete_text_search.getText().toString().trim() + ".", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(DictionaryActivity.this, "There is No Word of Name " + autocomplete_text_search.getText().toString().trim() + ".", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Skips the banner once the stored count exceeds Ad_Global.showcount: with a showcount of 3,
     * counts 0 to 3 still load ads and 4 does not. The container stays hidden until onAdLoaded or
     * onAdOpened shows it, and it is hidden again if loading fails.
     */
    private void loadBannerAd(){

        if (AppPref.getCount(DictionaryActivity.this) > Ad_Global.showcount) {
            return;
        }

        final RelativeLayout layout = findViewById(R.id.adView);
        layout.setVisibility(View.GONE);

        final AdView adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);

        // put here your banner id
        adView.setAdUnitId(Ad_Global.Ad_Banner);
        AdRequest adRequest1;

        // With npaflag set, the AdMob adapter gets the extra npa=1, which requests
        // non-personalized ads; otherwise a plain request is built.
        if (Ad_Global.npaflag) {
            Log.d("NPA", "" + Ad_Global.npaflag);
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            adRequest1 = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            Log.d("NPA", "" + Ad_Global.npaflag);
            adRequest1 = new AdRequest.Builder()
                    .build();
        }

        layout.addView(adView);

        adView.loadAd(adRequest1);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

                super.onAdFailedToLoad(errorCode);
                layout.setVisibility(View.GONE);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                layout.setVisibility(View.VISIBLE);
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                layout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden first, so it is not left over the ad or the previous screen.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        // Shows a loaded interstitial first; BackScreen closes the screen.
        BackPressedAd();
    }

    private void BackScreen() {
        finish();
        // The transition override must follow finish.
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    /**
     * With no admob_interstitial the screen closes at once. When isLoaded() reports true, the count is
     * raised and show() is called, and the screen closes later from onAdClosed in LoadAd's listener.
     */
    private void BackPressedAd() {

        if (admob_interstitial == null) {
            BackScreen();
        } else if (admob_interstitial.isLoaded()) {
            // This is the count both ad loaders compare with Ad_Global.showcount, so each shown
            // interstitial moves toward the point where this screen loads no ads.
            AppPref.setCount(DictionaryActivity.this,
                    AppPref.getCount(DictionaryActivity.this) + 1);
            admob_interstitial.show();
        } else {
            BackScreen();
        }
    }

    /**
     * Loads one interstitial at screen start so BackPressedAd can find it ready. Load failures are
     * ignored, which leaves isLoaded false, so back closes the screen at once. Closing a shown ad
     * calls BackScreen through onAdClosed, and that finishes the screen.
     */
    private void LoadAd(){

        try {

            if (AppPref.getCount(DictionaryActivity.this) > Ad_Global.showcount) {
                return;
            }

            admob_interstitial = new InterstitialAd(DictionaryActivity.this);
            admob_interstitial.setAdUnitId(Ad_Global.AD_Full);

            // Same non-personalized choice as the banner request, driven by the same npaflag.
            if (Ad_Global.npaflag) {
                Log.d("NPA", "" + Ad_Global.npaflag);
                Bundle extras = new Bundle();
                extras.putString("npa", "1");

                interstial_adRequest = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
            } else {
                Log.d("NPA", "" + Ad_Global.npaflag);
                interstial_adRequest = new AdRequest.Builder()
                        .build();
            }

            admob_interstitial.loadAd(interstial_adRequest);

            admob_interstitial.setAdListener(new AdListener() {

                public void onAdLoaded() {
                }

                public void onAdClosed() {
                    super.onAdClosed();
                    BackScreen();
                }

                public void onAdFailedToLoad(int errorCode) {
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

    }


    /**
     * Both the bounce and the rotate animations report to these three callbacks, and no stage
     * triggers any work; the animations only play on the tapped views.
     */
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
