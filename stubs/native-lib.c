/*
 * Stand-in for the app's native library, which is missing. It holds none of the app's values:
 * each call returns a setting (an environment variable) that defaults to the stand-in server on
 * this machine.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

static jstring setting(JNIEnv *env, const char *name, const char *fallback, const char *suffix) {
    const char *value = getenv(name);
    char text[1024];
    snprintf(text, sizeof text, "%s%s", value && *value ? value : fallback, suffix);
    return (*env)->NewStringUTF(env, text);
}

#define SERVER(suffix) setting(env, "GUTOEN_SERVER", "http://127.0.0.1:8765/", suffix)

JNIEXPORT jstring JNICALL Java_com_talsavel_gutoen_Ad_1Global_StrPUBLISHERID(JNIEnv *env, jclass cls) {
    return setting(env, "GUTOEN_PUBLISHER_ID", "pub-standin", "");
}

JNIEXPORT jstring JNICALL Java_com_talsavel_gutoen_Helper_ContentStorage_stringFromJNI(JNIEnv *env, jclass cls) {
    return SERVER("");
}

JNIEXPORT jstring JNICALL Java_com_talsavel_gutoen_Helper_ContentStorage_stringUrl(JNIEnv *env, jclass cls) {
    return SERVER("translate?");
}

JNIEXPORT jstring JNICALL Java_com_talsavel_gutoen_Helper_ContentStorage_stringDict(JNIEnv *env, jclass cls) {
    return SERVER("dictionary?");
}
