/* Stand-in for the app's native library "kw" (SecretKeys' externals): each answers the value of
 * "kw.<name>" in stubs/settings.properties. */
#include "stub_settings.h"

#define STRING(name) JNIEXPORT jstring JNICALL \
    Java_com_telsalor_secretkey_SecretKeys_##name(JNIEnv *env, jobject self, jobject context) \
    { return stub_string(env, "kw." #name); }

STRING(a) STRING(b) STRING(c) STRING(d) STRING(e) STRING(f) STRING(h) STRING(i) STRING(j)
STRING(k) STRING(l) STRING(m) STRING(n) STRING(o) STRING(p)

JNIEXPORT jboolean JNICALL
Java_com_telsalor_secretkey_SecretKeys_ck(JNIEnv *env, jobject self, jobject context) {
    return stub_boolean(env, "kw.ck");
}
