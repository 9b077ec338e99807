/*
 * Stand-in for the streaming client's native library "playkey_android" (the real one streams the
 * game; it is not rebuilt here). It exports the JNI methods that net.dranevik.android declares so
 * the player's Java side runs: log lines go to stderr, every other call is accepted and dropped.
 */
#include <jni.h>
#include <stdio.h>

#define PK(name) JNIEXPORT void JNICALL Java_net_dranevik_android_##name

PK(Logger_nativeLog)(JNIEnv *env, jclass c, jint level, jstring message) {
    const char *s = (*env)->GetStringUTFChars(env, message, NULL);
    fprintf(stderr, "playkey[%d] %s\n", (int) level, s);
    (*env)->ReleaseStringUTFChars(env, message, s);
}
PK(PlaykeyInput_nativeOnGamepadChanged)(JNIEnv *e, jclass c, jint id, jint v, jint p, jboolean on) {}
PK(PlaykeyInput_nativeOnKeyboardChanged)(JNIEnv *e, jclass c, jint id, jboolean on) {}
PK(PlaykeyInput_nativeOnMouseChanged)(JNIEnv *e, jclass c, jint id, jboolean on) {}
PK(PlaykeyMainActivity_nativeSendCheckMicrophonePermissionResult)(JNIEnv *e, jclass c, jboolean ok) {}
PK(PlaykeyMainActivity_nativeOnNetworkTransportChanged)(JNIEnv *e, jclass c, jint t, jbyteArray h) {}
PK(PlaykeyMainActivity_nativeOnCapturedPointer)(JNIEnv *e, jclass c, jobject ev) {}
PK(PlaykeyMainActivity_nativeOnBackPressed)(JNIEnv *e, jclass c) {}
PK(PlaykeyMainActivity_nativeSetClipboard)(JNIEnv *e, jclass c, jstring s) {}
PK(PlayerTest_nativePingTest)(JNIEnv *e, jclass c, jstring url) {}
