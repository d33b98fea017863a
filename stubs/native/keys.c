/*
 * Stand-in for the app's native "keys" library, whose host address is hidden in the shipped build.
 * gethosturl() returns the address of the ad and promotion host from the Java system property
 * "keys.host" (point it at this machine, e.g. http://127.0.0.1:8089/), or null when it is unset.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_ralvenor_absworkoutformen_activities_CrossPromoMainActivity_gethosturl(JNIEnv *env, jobject self) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
                                                      "(Ljava/lang/String;)Ljava/lang/String;");
    jstring key = (*env)->NewStringUTF(env, "keys.host");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty, key);
}
