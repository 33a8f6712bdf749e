/* Stand-in for the Xamarin.Android runtime's native side: every peer native lands in one of
 * these functions, chosen by argument count, which hands the call to Runtime.invoke. */
#include <jni.h>

static jclass runtime, object;
static jmethodID invoke;

static jobject call (JNIEnv *env, jobject self, int count, jobject *args)
{
	jobjectArray array = (*env)->NewObjectArray (env, count, object, NULL);
	for (int i = 0; i < count; i++)
		(*env)->SetObjectArrayElement (env, array, i, args [i]);
	return (*env)->CallStaticObjectMethod (env, runtime, invoke, self, array);
}

static jobject r0 (JNIEnv *env, jobject self) { return call (env, self, 0, NULL); }
static jobject r1 (JNIEnv *env, jobject self, jobject a) { return call (env, self, 1, &a); }
static jobject r2 (JNIEnv *env, jobject self, jobject a, jobject b) { jobject v [] = { a, b }; return call (env, self, 2, v); }
static jobject r3 (JNIEnv *env, jobject self, jobject a, jobject b, jobject c) { jobject v [] = { a, b, c }; return call (env, self, 3, v); }
static void v0 (JNIEnv *env, jobject self) { r0 (env, self); }
static void v1 (JNIEnv *env, jobject self, jobject a) { r1 (env, self, a); }
static void v2 (JNIEnv *env, jobject self, jobject a, jobject b) { r2 (env, self, a, b); }
static void v3 (JNIEnv *env, jobject self, jobject a, jobject b, jobject c) { r3 (env, self, a, b, c); }

static void *functions [] = { r0, r1, r2, r3, v0, v1, v2, v3 };

JNIEXPORT void JNICALL Java_mono_android_Runtime_bind (JNIEnv *env, jclass type, jclass peer, jstring name, jstring signature, jint function)
{
	if (!runtime) {
		runtime = (*env)->NewGlobalRef (env, type);
		object = (*env)->NewGlobalRef (env, (*env)->FindClass (env, "java/lang/Object"));
		invoke = (*env)->GetStaticMethodID (env, type, "invoke", "(Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;");
	}
	JNINativeMethod method = {
		(char *) (*env)->GetStringUTFChars (env, name, NULL),
		(char *) (*env)->GetStringUTFChars (env, signature, NULL),
		functions [function]
	};
	(*env)->RegisterNatives (env, peer, &method, 1);
	(*env)->ReleaseStringUTFChars (env, name, method.name);
	(*env)->ReleaseStringUTFChars (env, signature, method.signature);
}
