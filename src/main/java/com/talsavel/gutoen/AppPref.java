/*
 * Reads and writes the app's settings in the private SharedPreferences file userPref through the
 * application context, so any Context works and the calling screen's lifetime doesn't matter. Each
 * setter calls commit, which writes synchronously before returning. Unset values read as false for
 * terms acceptance and 0 for the count. The splash reads the terms flag to choose its next screen,
 * and Ad_Global.storetime uses the date and count pair to reset the count once per day.
 */
package com.talsavel.gutoen;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPref {

    static final String MyPref = "userPref";
    static final String IS_TERMS_ACCEPT = "IS_TERMS_ACCEPT";
    static final String storeDate = "Store_Date";
    static final String Count = "Count";

    public static boolean IsTermsAccept(Context context) {
        return context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE).getBoolean(IS_TERMS_ACCEPT, false);
    }

    public static void setIsTermsAccept(Context context, boolean value) {
        SharedPreferences preferences = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(IS_TERMS_ACCEPT, value);
        editor.commit();
    }

    public static String getdate(Context context) {
        return context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE).getString(storeDate, "");
    }

    public static void setStoreDate(Context context, String value) {
        SharedPreferences preferences = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(storeDate, value);
        editor.commit();
    }

    /**
     * Daily counter; storetime sets it back to 0 when the day changes.
     */
    public static int getCount(Context context) {
        return context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE).getInt(Count, 0);
    }

    public static void setCount(Context context, int value) {
        SharedPreferences preferences = context.getApplicationContext().getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(Count, value);
        editor.commit();
    }



}
