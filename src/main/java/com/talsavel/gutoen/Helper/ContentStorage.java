/*
 * Holds URL strings returned by native library methods, along with shared static id and key
 * fields. Other classes read and assign these fields directly.
 */
package com.talsavel.gutoen.Helper;

public class ContentStorage {

    static {
        // Static initialization runs in source order, so the library loads before the field
        // initializers below call its native methods.
        System.loadLibrary("native-lib");
    }

    public static String id;
    public static String key;
    public static String FINAL_URL = stringFromJNI();
    public static String API_URL = stringUrl();
    /**
     * Built once, when the class is initialized, from the value FINAL_URL holds at that time.
     */
    public static String REQUEST_KEY_URL = FINAL_URL + "getKeyByID";

    public static native String stringFromJNI();

    public static native String stringUrl();

    public static native String stringDict();

    public static String DICTIONARY_API_URL = stringDict();
    public static String Dictionar_from = "gu";
    public static String Dictionar_to = "en";

}
