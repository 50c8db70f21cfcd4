/*
 * Robolectric tests of the translator with StandInServer answering key and translation requests:
 * one translation in each direction with its history entries and speech, the cases that add
 * nothing, and the history screen's swipe, undo and tap. AsyncTasks run inline and Screens idles
 * the main looper, so each translate call returns with the result shown. History and the kept key
 * are static, so setUp clears both before every test.
 */
package com.talsavel.gutoen;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.talsavel.gutoen.Activity.MainActivity;
import com.talsavel.gutoen.Activity.TranslatorActivity;
import com.talsavel.gutoen.Activity.TranslatorHistoryActivity;
import com.talsavel.gutoen.Helper.ContentStorage;
import com.talsavel.gutoen.Model.TranslatorHistoryModel;

import java.time.Duration;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TranslatorTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MainActivity.MainList.clear();
        // With no key, the first translation also requests one.
        ContentStorage.key = null;
    }

    private static TranslatorActivity open() {
        return Screens.openFromHome(R.id.btn_translator, TranslatorActivity.class);
    }

    private static void translate(TranslatorActivity translator, String text) {
        Screens.typeAndTap(translator, R.id.edit_input, text, R.id.btn_translate);
    }

    @Test
    public void translatesThroughAKeyKeepsTheHistoryAndSpeaks() {
        TranslatorActivity translator = open();
        translate(translator, "હું સારું છું");
        assertEquals("i good am", Screens.text(translator, R.id.txt_result));
        assertEquals(1, MainActivity.MainList.size());
        TranslatorHistoryModel entry = MainActivity.MainList.get(0);
        // The entry holds the input, the result and the codes gu and en.
        assertEquals("હું સારું છું|i good am|gu|en", entry.getInputText() + "|" + entry.getResultText() + "|" + entry.getFrom() + "|" + entry.getTo());

        // After the swap the next entry records en as its source.
        translator.findViewById(R.id.rel_select_translate).performClick();
        translate(translator, "Good day");
        assertEquals("સારું દિવસ", Screens.text(translator, R.id.txt_result));
        assertEquals("en", MainActivity.MainList.get(1).getFrom());

        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The engine's init callback is fired by hand; only after it is the language read, as ISO3
        // codes.
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        Locale voice = shadowOf(engine).getCurrentLanguage();
        assertEquals("hin-IND", voice.getISO3Language() + "-" + voice.getISO3Country());
        translator.findViewById(R.id.btn_speak).performClick();
        assertEquals("સારું દિવસ", shadowOf(engine).getLastSpokenText());
        // recreate destroys this instance, whose onDestroy shuts the engine down.
        translator.recreate();
        shadowOf(getMainLooper()).idle();
        assertTrue("the destroyed screen releases its engine", shadowOf(engine).isShutdown());
    }

    @Test
    public void emptyInputOfflineAndARefusedKeyAddNothing() {
        TranslatorActivity translator = open();
        // A lone space is trimmed to empty, so no task starts.
        translate(translator, " ");
        assertNull(ShadowToast.getLatestToast());
        assertTrue(translator.findViewById(R.id.edit_input).hasFocus());

        // A non-empty key skips the key request, and the server refuses the translation, giving
        // the failure toast.
        ContentStorage.key = "a key the server never gave";
        translate(translator, "ઘર");
        assertEquals("Translation failed, please try again.", ShadowToast.getTextOfLatestToast());

        // Offline, the click stops at the connectivity check.
        HostNetwork.offline();
        translate(translator, "ઘર");
        assertEquals("Please Check Your Internet Connection...!!", ShadowToast.getTextOfLatestToast());
        // None of the three attempts shows a result or adds history.
        assertEquals("", Screens.text(translator, R.id.txt_result));
        assertTrue(MainActivity.MainList.isEmpty());
    }

    private static void touch(View view, int action, float x, float y) {
        // Builds one event with downTime and eventTime 0 and recycles it after dispatch.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void historySwipeRemovesARowUndoRestoresIt_aTapShowsThatEntryAgain() {
        // Two entries in opposite directions, so loading the second shows a swapped direction.
        MainActivity.MainList.add(new TranslatorHistoryModel("ઘર", "house", "gu", "en"));
        MainActivity.MainList.add(new TranslatorHistoryModel("water", "પાણી", "en", "gu"));
        TranslatorActivity translator = open();
        translator.findViewById(R.id.btn_history).performClick();
        // The history screen is built from the intent started for a result, so its result can be
        // delivered back.
        Intent intent = shadowOf(translator).getNextStartedActivityForResult().intent;
        TranslatorHistoryActivity history = Robolectric.buildActivity(TranslatorHistoryActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();

        ViewGroup list = history.findViewById(R.id.history_recycler);
        View row = list.getChildAt(0);
        // Starts 5 px from the row's right edge, halfway down the row.
        float right = row.getWidth() - 5, y = row.getTop() + row.getHeight() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, right, y);
        // Moves left in 20 px steps to near the left edge, a swipe ItemTouchHelper reads as LEFT.
        for (float x = right; x > 5; x -= 20) {
            touch(list, MotionEvent.ACTION_MOVE, x, y);
        }
        touch(list, MotionEvent.ACTION_UP, 5, y);
        // One simulated second lets the swipe animation end and onSwiped run.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, MainActivity.MainList.size());
        assertEquals("water", MainActivity.MainList.get(0).getInputText());

        history.findViewById(R.id.btn_undo).performClick();
        // Undo puts the row back at its old position 0.
        assertEquals("ઘર", MainActivity.MainList.get(0).getInputText());
        shadowOf(getMainLooper()).idle();
        assertEquals(2, list.getChildCount());

        // Row 1 is the English to Gujarati entry; tapping it finishes history with its result.
        list.getChildAt(1).performClick();
        assertTrue(history.isFinishing());
        // Hands the history's result code and intent to the translator as Android would.
        shadowOf(translator).receiveResult(intent, shadowOf(history).getResultCode(), shadowOf(history).getResultIntent());
        assertEquals("water", Screens.text(translator, R.id.edit_input));
        assertEquals("પાણી", Screens.text(translator, R.id.txt_result));
        // The labels now follow the entry's direction, English to Gujarati.
        assertEquals("English", Screens.text(translator, R.id.txt_from_lang));
        assertEquals("Gujarati", Screens.text(translator, R.id.txt_to_lang));
    }
}
