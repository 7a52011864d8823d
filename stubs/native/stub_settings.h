/* Shared part of the JNI stand-ins for the app's native libraries (a.c, kw.c): each native answers
 * the value of its key in the stubs' settings file (STUB_SETTINGS, its absolute path, is set by
 * tools/prepare.groovy). "${name}" in a value becomes the Java system property "name". */
#include <jni.h>
#include <stdio.h>
#include <string.h>

/* Copies the value of key into out; returns 0, or -1 when the key is absent. */
static int stub_raw(const char *key, char *out, size_t size) {
    char line[1024];
    size_t klen = strlen(key);
    int found = -1;
    FILE *f = fopen(STUB_SETTINGS, "r");
    out[0] = 0;
    if (!f) return -1;
    while (found < 0 && fgets(line, sizeof line, f)) {
        char *p = line;
        while (*p == ' ' || *p == '\t') p++;
        if (*p == '#' || *p == '!' || strncmp(p, key, klen) != 0) continue;
        p += klen;
        while (*p == ' ' || *p == '\t') p++;
        if (*p != '=' && *p != ':') continue;
        p++;
        while (*p == ' ' || *p == '\t') p++;
        p[strcspn(p, "\r\n")] = 0;
        snprintf(out, size, "%s", p);
        found = 0;
    }
    fclose(f);
    return found;
}

/* The value of key with each ${name} replaced by System.getProperty(name) (empty when unset). */
static void stub_value(JNIEnv *env, const char *key, char *out, size_t size) {
    char raw[1024];
    const char *in = raw, *end;
    size_t n = 0;
    stub_raw(key, raw, sizeof raw);
    while (*in && n + 1 < size) {
        if (in[0] == '$' && in[1] == '{' && (end = strchr(in, '}')) != NULL) {
            char name[256];
            jclass system = (*env)->FindClass(env, "java/lang/System");
            jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
                                                      "(Ljava/lang/String;)Ljava/lang/String;");
            jstring value;
            snprintf(name, sizeof name, "%.*s", (int) (end - in - 2), in + 2);
            value = (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, name));
            if (value != NULL) {
                const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
                int written = snprintf(out + n, size - n, "%s", chars);
                n += written < 0 ? 0 : ((size_t) written < size - n ? (size_t) written : size - n - 1);
                (*env)->ReleaseStringUTFChars(env, value, chars);
            }
            in = end + 1;
        } else {
            out[n++] = *in++;
        }
    }
    out[n] = 0;
}

static jstring stub_string(JNIEnv *env, const char *key) {
    char value[2048];
    stub_value(env, key, value, sizeof value);
    return (*env)->NewStringUTF(env, value);
}

static jbyteArray stub_bytes(JNIEnv *env, const char *key) {
    char value[2048];
    jsize len;
    jbyteArray bytes;
    stub_value(env, key, value, sizeof value);
    len = (jsize) strlen(value);
    bytes = (*env)->NewByteArray(env, len);
    (*env)->SetByteArrayRegion(env, bytes, 0, len, (const jbyte *) value);
    return bytes;
}

static jboolean stub_boolean(JNIEnv *env, const char *key) {
    char value[64];
    stub_value(env, key, value, sizeof value);
    return strcmp(value, "true") == 0 ? JNI_TRUE : JNI_FALSE;
}
