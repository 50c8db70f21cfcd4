/*
 * Robolectric tests of the dictionary screen with StandInServer started: searches in each
 * direction, a search overtaken by the next, the voice input language, the responses to empty,
 * unknown and offline input, and the ad count with its cap and daily reset. Each test opens the
 * screen through the home button; AsyncTask work runs inline, so a search is complete once
 * Screens.typeAndTap idles the main looper.
 */
package com.talsavel.gutoen;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talsavel.gutoen.Activity.DictionaryActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        // Background work runs inline on the calling thread; results still post to the main
        // looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Gives the networks type names as a device reports them, before every test.
        HostNetwork.online();
    }

    private static DictionaryActivity open() {
        return Screens.openFromHome(R.id.btn_dictionary, DictionaryActivity.class);
    }

    private static void search(DictionaryActivity dictionary, String word) {
        Screens.typeAndTap(dictionary, R.id.autocomplete_search, word, R.id.btn_search);
    }

    /**
     * Reads one view inside the given row of the results list; row 0 is the first phrase.
     */
    private static String shown(DictionaryActivity dictionary, int row, int id) {
        ViewGroup rows = dictionary.findViewById(R.id.dict_display_list_recycler);
        return ((TextView) rows.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void aGujaratiWordListsItsEnglishPhraseWithNumberedMeanings() {
        DictionaryActivity dictionary = open();
        search(dictionary, "પાણી");
        assertEquals("પાણી", shown(dictionary, 0, R.id.edit_text));
        assertEquals("water", shown(dictionary, 0, R.id.phrase_text));
        // The meanings show numbered from 1 and joined by newlines in one view.
        assertEquals("1. the clear liquid of rivers and rain\n2. something to drink", shown(dictionary, 0, R.id.meaning_text));
    }

    @Test
    public void aSearchStillRunningWhenTheNextBeginsLeavesOnlyTheNextOnesEntries() {
        List<Runnable> queued = new ArrayList<>();
        // Tasks are queued instead of run, so both searches start before either finishes; running
        // the queue in order and idling then delivers both results.
        ShadowPausedAsyncTask.overrideExecutor(queued::add);
        DictionaryActivity dictionary = open();
        search(dictionary, "પાણી");
        search(dictionary, "ઘર");
        for (Runnable task : queued) {
            task.run();
        }
        shadowOf(getMainLooper()).idle();
        // Only the second word's entry remains, so the earlier search's late result adds nothing.
        assertEquals(1, DictionaryActivity.array_dictionary_data.size());
        assertEquals("house", shown(dictionary, 0, R.id.phrase_text));
    }

    @Test
    public void afterTheSwapAnEnglishWordListsItsGujaratiPhrase_voiceFollowsTheDirection() {
        DictionaryActivity dictionary = open();
        // Before any swap the microphone asks for gu-IN.
        dictionary.findViewById(R.id.speack).performClick();
        assertEquals("gu-IN", shadowOf(dictionary).getNextStartedActivityForResult().intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));

        // Tapping the direction panel swaps the labels and with them the voice language.
        dictionary.findViewById(R.id.dict_rel_selecttranslate).performClick();
        assertEquals("English", Screens.text(dictionary, R.id.dict_lbl_fromlang));
        assertEquals("Gujarati", Screens.text(dictionary, R.id.dict_lbl_tolang));
        dictionary.findViewById(R.id.speack).performClick();
        Intent speech = shadowOf(dictionary).getNextStartedActivityForResult().intent;
        assertEquals("en-US", speech.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));

        // The recognizer's first result, House, is the one that fills the search box.
        Intent said = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("House", "how")));
        shadowOf(dictionary).receiveResult(speech, Activity.RESULT_OK, said);
        assertEquals("House", Screens.text(dictionary, R.id.autocomplete_search));
        dictionary.findViewById(R.id.btn_search).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("ઘર", shown(dictionary, 0, R.id.phrase_text));
    }

    @Test
    public void anUnknownWordEmptyInputAndOfflineEachTellTheUser() {
        DictionaryActivity dictionary = open();
        search(dictionary, "");
        // Empty input shows no toast, focuses the field and leaves the loading view hidden.
        assertNull(ShadowToast.getLatestToast());
        assertTrue(dictionary.findViewById(R.id.autocomplete_search).hasFocus());
        assertEquals(View.GONE, dictionary.findViewById(R.id.av_loading).getVisibility());

        search(dictionary, "qwerty");
        assertEquals("There is No Word of Name qwerty.", ShadowToast.getTextOfLatestToast());

        HostNetwork.offline();
        // A fresh screen is opened offline so the check does not rest on earlier searches.
        search(open(), "ઘર");
        assertEquals("Please Check Your Internet Connection...!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingShowsTheLoadedInterstitialAndCountsIt_pastTheCapNoAdLoads_aNewDayResets() {
        Context context = RuntimeEnvironment.getApplication();
        AppPref.setCount(context, 0);
        DictionaryActivity dictionary = open();
        shadowOf(getMainLooper()).idle();
        ViewGroup banner = dictionary.findViewById(R.id.adView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner container holds one child once its ad has loaded.
        assertEquals(1, banner.getChildCount());
        dictionary.onBackPressed();
        // Leaving shows the interstitial, adds one to the count, and the screen still finishes.
        assertEquals(1, AppPref.getCount(context));
        assertTrue(dictionary.isFinishing());

        // With the count past Ad_Global.showcount no banner loads and leaving does not change the
        // count.
        AppPref.setCount(context, Ad_Global.showcount + 1);
        DictionaryActivity capped = open();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, ((ViewGroup) capped.findViewById(R.id.adView)).getChildCount());
        capped.onBackPressed();
        assertEquals(Ad_Global.showcount + 1, AppPref.getCount(context));
        assertTrue(capped.isFinishing());

        // A stored date in the past makes storetime reset the count to 0.
        AppPref.setStoreDate(context, "2000-01-01");
        Ad_Global.storetime(context);
        assertEquals(0, AppPref.getCount(context));
    }
}
