/*
 * Stand-in for the game's native engine (libgame.so), which is not rebuilt here.
 * Each native method of cn.quarovo.ui.KooUiActivity hands one line, "NativeName arg arg ...",
 * to android.util.Log.i("engine", ...) and returns a plain value; it changes no argument.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>

#define FN(name) JNICALL Java_cn_quarovo_ui_KooUiActivity_##name
#define TF(b) ((b) ? "true" : "false")

static jboolean sIsDraw = JNI_FALSE;

static void emit(JNIEnv *env, const char *fmt, ...)
{
	char line[1024];
	va_list ap;
	va_start(ap, fmt);
	vsnprintf(line, sizeof line, fmt, ap);
	va_end(ap);
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "engine"), (*env)->NewStringUTF(env, line));
}

/* Copies a Java string into buf ("null" for null). */
static const char *utf(JNIEnv *env, jstring s, char *buf, int size)
{
	if (s == NULL)
		return "null";
	const char *chars = (*env)->GetStringUTFChars(env, s, NULL);
	snprintf(buf, size, "%s", chars);
	(*env)->ReleaseStringUTFChars(env, s, chars);
	return buf;
}

/* The simple class name of an object ("null" for null). */
static const char *kind(JNIEnv *env, jobject o, char *buf, int size)
{
	if (o == NULL)
		return "null";
	jclass classClass = (*env)->FindClass(env, "java/lang/Class");
	jmethodID getSimpleName = (*env)->GetMethodID(env, classClass, "getSimpleName", "()Ljava/lang/String;");
	return utf(env, (*env)->CallObjectMethod(env, (*env)->GetObjectClass(env, o), getSimpleName), buf, size);
}

void FN(NativeOnSurfaceCreated)(JNIEnv *env, jobject self, jobject audio, jobject video,
	jint surfaceWidth, jint surfaceHeight, jint gameWidth, jint gameHeight, jboolean fullScreen)
{
	char a[128], v[128];
	emit(env, "NativeOnSurfaceCreated %s %s %d %d %d %d %s", kind(env, audio, a, sizeof a), kind(env, video, v, sizeof v),
		surfaceWidth, surfaceHeight, gameWidth, gameHeight, TF(fullScreen));
}

void FN(NativeOnSurfaceChanged)(JNIEnv *env, jobject self, jint width, jint height)
{
	emit(env, "NativeOnSurfaceChanged %d %d", width, height);
}

void FN(NativeOnDrawFrame)(JNIEnv *env, jobject self) { emit(env, "NativeOnDrawFrame"); }

jboolean FN(NativeGetIsDraw)(JNIEnv *env, jobject self)
{
	emit(env, "NativeGetIsDraw");
	return sIsDraw;
}

void FN(NativeSetIsDraw)(JNIEnv *env, jobject self, jboolean isDraw)
{
	emit(env, "NativeSetIsDraw %s", TF(isDraw));
	sIsDraw = isDraw;
}

void FN(NativeSendTouchEvent)(JNIEnv *env, jobject self, jint type, jfloat x, jfloat y)
{
	emit(env, "NativeSendTouchEvent %d %g %g", type, x, y);
}

void FN(NativeSendKeyEvent)(JNIEnv *env, jobject self, jint type, jint code)
{
	emit(env, "NativeSendKeyEvent %d %d", type, code);
}

void FN(NativeSendAccelEvent)(JNIEnv *env, jobject self, jfloat x, jfloat y)
{
	emit(env, "NativeSendAccelEvent %g %g", x, y);
}

void FN(NativeSendTrackballEvent)(JNIEnv *env, jobject self, jfloat x, jfloat y)
{
	emit(env, "NativeSendTrackballEvent %g %g", x, y);
}

void FN(NativeSendMultiTouchEvent)(JNIEnv *env, jobject self, jfloat x0, jfloat y0, jfloat x1, jfloat y1)
{
	emit(env, "NativeSendMultiTouchEvent %g %g %g %g", x0, y0, x1, y1);
}

void FN(NativeFullScreen)(JNIEnv *env, jobject self, jboolean fullScreen, jobject fsa)
{
	char f[128];
	emit(env, "NativeFullScreen %s %s", TF(fullScreen), kind(env, fsa, f, sizeof f));
}

void FN(NativeGameClose)(JNIEnv *env, jobject self) { emit(env, "NativeGameClose"); }
void FN(NativeHandleAllEvents)(JNIEnv *env, jobject self) { emit(env, "NativeHandleAllEvents"); }
void FN(NativePlayVideo)(JNIEnv *env, jobject self) { emit(env, "NativePlayVideo"); }
void FN(NativeStopVideo)(JNIEnv *env, jobject self) { emit(env, "NativeStopVideo"); }
void FN(NativePlayOver)(JNIEnv *env, jobject self) { emit(env, "NativePlayOver"); }

void FN(NativeHandleForeground)(JNIEnv *env, jobject self, jboolean foreground)
{
	emit(env, "NativeHandleForeground %s", TF(foreground));
}

/* 0: the shell handles the Back key itself. */
jint FN(NativeGetAutoBackKey)(JNIEnv *env, jobject self)
{
	emit(env, "NativeGetAutoBackKey");
	return 0;
}

void FN(NativeWeiboEarnGoldCB)(JNIEnv *env, jobject self, jint gold)
{
	emit(env, "NativeWeiboEarnGoldCB %d", gold);
}

void FN(NativeMessage)(JNIEnv *env, jclass cls, jstring key, jstring value)
{
	char k[256], v[512];
	emit(env, "NativeMessage %s %s", utf(env, key, k, sizeof k), utf(env, value, v, sizeof v));
}

void FN(NativeBillingPointCB)(JNIEnv *env, jclass cls, jstring billingPoint, jint result)
{
	char b[128];
	emit(env, "NativeBillingPointCB %s %d", utf(env, billingPoint, b, sizeof b), result);
}

void FN(NativeRegisterReceiver)(JNIEnv *env, jclass cls, jint action)
{
	emit(env, "NativeRegisterReceiver %d", action);
}

void FN(NativeGetNumberCallBack)(JNIEnv *env, jclass cls, jstring str)
{
	char s[256];
	emit(env, "NativeGetNumberCallBack %s", utf(env, str, s, sizeof s));
}

void FN(NativeBroadcast)(JNIEnv *env, jclass cls, jstring str)
{
	char s[512];
	emit(env, "NativeBroadcast %s", utf(env, str, s, sizeof s));
}

void FN(NativeExitSelf)(JNIEnv *env, jclass cls) { emit(env, "NativeExitSelf"); }

void FN(NativePayCallBack)(JNIEnv *env, jclass cls, jint payPoint, jint result)
{
	emit(env, "NativePayCallBack %d %d", payPoint, result);
}
