/*
 * The app's native library: the report server's base URL ("report.php" is appended to it) and
 * the DES key that the question bank asset is encrypted with. The build sets REPORT_URL.
 */
#include <jni.h>

#ifndef REPORT_URL
#define REPORT_URL "http://localhost:8089/"
#endif

JNIEXPORT jstring JNICALL Java_com_renlerel_ccc_App_getURL(JNIEnv *env, jobject app) {
    return (*env)->NewStringUTF(env, REPORT_URL);
}

JNIEXPORT jstring JNICALL Java_com_renlerel_ccc_Encrypter_stringFromJNI(JNIEnv *env, jclass type) {
    return (*env)->NewStringUTF(env, "Kq7Rz2Lp");
}
