/* Stand-in for the app's native library "a" (AesCipherHelper's externals): each answers the value
 * of "a.<name>" in stubs/settings.properties. */
#include "stub_settings.h"

#define STRING(name) JNIEXPORT jstring JNICALL \
    Java_com_telsalor_appguard_utils_AesCipherHelper_##name(JNIEnv *env, jobject self, jobject context) \
    { return stub_string(env, "a." #name); }
#define BYTES(name) JNIEXPORT jbyteArray JNICALL \
    Java_com_telsalor_appguard_utils_AesCipherHelper_##name(JNIEnv *env, jobject self, jobject context) \
    { return stub_bytes(env, "a." #name); }

STRING(a) STRING(aks) STRING(b) STRING(c) STRING(cru) STRING(czpr) STRING(czua) STRING(d) STRING(e)
STRING(ea) STRING(ep) STRING(epr) STRING(eua) STRING(f) STRING(g) STRING(h) STRING(i) STRING(j)
STRING(o) STRING(p) STRING(pag) STRING(s) STRING(t) STRING(u) STRING(uag) STRING(v) STRING(xmi)
STRING(xmk) STRING(za) STRING(zha) STRING(zhp) STRING(zhpr) STRING(zhua) STRING(zp) STRING(zpr)
STRING(zua)
BYTES(m) BYTES(n)

JNIEXPORT jboolean JNICALL
Java_com_telsalor_appguard_utils_AesCipherHelper_ck(JNIEnv *env, jobject self, jobject context) {
    return stub_boolean(env, "a.ck");
}
