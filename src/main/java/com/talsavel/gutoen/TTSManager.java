/*
 * Wraps an Android TextToSpeech engine for Hindi speech. init creates the engine with a lower
 * pitch and slower rate and registers InitListener. Once the engine reports success, onInit sets
 * the Hindi (India) locale and marks the engine loaded, and only then does initQueue speak. stop,
 * isSpeaking and shutdown use the engine directly, so init must have run first.
 */
package com.talsavel.gutoen;

import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.Locale;

public class TTSManager {
    Context mContext;
    private TextToSpeech mTts = null;
    private boolean isLoaded = false;
    String play_txt;

    public void init(Context context, String txt) {

        try {
            mContext = context;

            play_txt = txt;

            // A repeated init releases the engine it replaces.
            if (mTts != null) {
                mTts.shutdown();
            }
            mTts = new TextToSpeech(context, onInitListener);
            // 1.0 is normal for both, so speech is lower and slower; these are set on the new
            // engine before onInit runs.
            mTts.setPitch(0.8f);
            mTts.setSpeechRate(0.7f);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        mTts.stop();
    }

    /**
     * Releases the engine when its screen is destroyed.
     */
    public void shutdown() {
        mTts.shutdown();
    }

    public boolean isSpeaking() {
        return mTts.isSpeaking();
    }

    private TextToSpeech.OnInitListener onInitListener = new InitListener();

    class InitListener implements TextToSpeech.OnInitListener {
        @Override
        public void onInit(int status) {
            if (status == TextToSpeech.SUCCESS) {
                // Hindi as spoken in India. An unsupported result is only logged.
                int result = mTts.setLanguage(new Locale("hi", "IN"));
                // Marked loaded even when the locale is missing or unsupported, so initQueue still
                // speaks in that case.
                isLoaded = true;
                if (result == TextToSpeech.LANG_MISSING_DATA
                        || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Log.e("error", "This Language is not supported");
                }
            } else {
                // No usable engine: ask the user to install TTS data
                Intent installIntent = new Intent();
                installIntent.setAction(
                        TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                mContext.startActivity(installIntent);
                Log.e("error", "Initialization Failed!");
            }



        }
    }




    public void initQueue(String message) {
        if (isLoaded) {
            Log.d("ContentValues", "initQueue: ");
            // QUEUE_FLUSH drops anything being spoken or queued and starts this message at once.
            mTts.speak(message, TextToSpeech.QUEUE_FLUSH, null);
        }
        else {
            Log.e("error", "TTS Not Initialized");
        }
    }

}
