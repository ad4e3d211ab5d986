/*
 * Stand-in for the native game library libmegjb.so (the game engine is not rebuilt here). It
 * answers only the native methods that the Java side calls, and logs each call with its arguments
 * through android.util.Log under the tag "megjb", e.g. "PayFinish(true)", so that tests and the
 * shell can read back what the game was told.
 */
#include <jni.h>
#include <stdio.h>

static void logCall(JNIEnv *env, const char *text)
{
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	jstring tag = (*env)->NewStringUTF(env, "megjb");
	jstring msg = (*env)->NewStringUTF(env, text);
	(*env)->CallStaticIntMethod(env, log, info, tag, msg);
	(*env)->DeleteLocalRef(env, msg);
	(*env)->DeleteLocalRef(env, tag);
	(*env)->DeleteLocalRef(env, log);
}

/* Logs head, the string's text (or null) and a closing bracket. */
static void logString(JNIEnv *env, const char *head, jstring value)
{
	char text[1024];
	const char *chars = value == NULL ? NULL : (*env)->GetStringUTFChars(env, value, NULL);
	snprintf(text, sizeof text, "%s%s)", head, chars == NULL ? "null" : chars);
	if (chars != NULL)
		(*env)->ReleaseStringUTFChars(env, value, chars);
	logCall(env, text);
}

JNIEXPORT void JNICALL Java_com_jalvivik_ThirdSDK_AndroidHelper_PayFinish(JNIEnv *env, jclass cls, jboolean success)
{
	logCall(env, success ? "PayFinish(true)" : "PayFinish(false)");
}

JNIEXPORT void JNICALL Java_com_jalvivik_ThirdSDK_AndroidHelper_PrePayFinish(JNIEnv *env, jclass cls, jboolean success, jstring id)
{
	logString(env, success ? "PrePayFinish(true, " : "PrePayFinish(false, ", id);
}

JNIEXPORT void JNICALL Java_com_jalvivik_ThirdSDK_AndroidHelper_SendMobileType(JNIEnv *env, jclass cls, jint type)
{
	char text[64];
	snprintf(text, sizeof text, "SendMobileType(%d)", (int) type);
	logCall(env, text);
}

JNIEXPORT void JNICALL Java_com_jalvivik_ThirdSDK_AndroidHelper_ZXUncheck(JNIEnv *env, jclass cls)
{
	logCall(env, "ZXUncheck()");
}

JNIEXPORT void JNICALL Java_com_jalvivik_ThirdSDK_MobileMM_ICMCC_PayFinish(JNIEnv *env, jclass cls, jboolean success)
{
	logCall(env, success ? "ICMCC.PayFinish(true)" : "ICMCC.PayFinish(false)");
}

JNIEXPORT void JNICALL Java_com_jalvivik_ThirdSDK_Prize_IDlgPrize_PrizeAdd(JNIEnv *env, jclass cls, jstring code)
{
	logString(env, "PrizeAdd(", code);
}
