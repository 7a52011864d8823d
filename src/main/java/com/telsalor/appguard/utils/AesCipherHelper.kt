/*
 * Loads a native library once, on first use of the object, and exposes its values through getters
 * that each pass the application context from AppState to a native function. Nothing is cached, so
 * every property read or getter call goes into native code again. encrypt and decrypt build a
 * javax.crypto Cipher whose transformation, algorithm, key, IV and charset all come from these
 * native values read at call time. decrypt also rewrites its input by text substitution before
 * Base64-decoding it.
 */
package com.telsalor.appguard.utils

import android.content.Context
import android.util.Base64
import org.telsalor.arch.base.AppState
import java.nio.charset.Charset
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCipherHelper {
    /**
     * Runs on first access to the object, so the native methods below are bound before any getter
     * can call them; a load failure surfaces as an error on that first access.
     */
    init {
        System.loadLibrary("a")
    }

    /**
     * Each native function takes a Context and returns what the loaded library produces; only m
     * and n are declared to return a nullable value.
     */
    private external fun a(context: Context): String
    private external fun aks(context: Context): String
    private external fun b(context: Context): String
    private external fun c(context: Context): String
    private external fun ck(context: Context): Boolean
    private external fun cru(context: Context): String
    private external fun czpr(context: Context): String
    private external fun czua(context: Context): String
    private external fun d(context: Context): String
    private external fun e(context: Context): String
    private external fun ea(context: Context): String
    private external fun ep(context: Context): String
    private external fun epr(context: Context): String
    private external fun eua(context: Context): String
    private external fun f(context: Context): String
    private external fun g(context: Context): String
    private external fun h(context: Context): String
    private external fun i(context: Context): String
    private external fun j(context: Context): String
    private external fun m(context: Context): ByteArray?
    private external fun n(context: Context): ByteArray?
    private external fun o(context: Context): String
    private external fun p(context: Context): String
    private external fun pag(context: Context): String
    private external fun s(context: Context): String
    private external fun t(context: Context): String
    private external fun u(context: Context): String
    private external fun uag(context: Context): String
    private external fun v(context: Context): String
    private external fun xmi(context: Context): String
    private external fun xmk(context: Context): String
    private external fun za(context: Context): String
    private external fun zha(context: Context): String
    private external fun zhp(context: Context): String
    private external fun zhpr(context: Context): String
    private external fun zhua(context: Context): String
    private external fun zp(context: Context): String
    private external fun zpr(context: Context): String
    private external fun zua(context: Context): String

    /**
     * Several public getters forward to the same native function under different names, e.g.
     * getParamB and primaryHostSimplified both call za, so they always return the same value.
     */
    fun getParamA(): String = v(AppState.context)
    fun getParamB(): String = za(AppState.context)
    fun getParamC(): String = zha(AppState.context)
    fun getParamD(): String = zhp(AppState.context)
    fun getParamE(): String = zhpr(AppState.context)
    fun getParamF(): String = zhua(AppState.context)
    fun getParamG(): String = zp(AppState.context)
    fun getParamH(): String = zpr(AppState.context)
    fun getParamI(): String = zua(AppState.context)

    fun primaryHostSimplified(): String = za(AppState.context)
    fun primaryHostTraditional(): String = zha(AppState.context)
    fun primaryHostEnglish(): String = ea(AppState.context)
    fun secondaryHostSimplified(): String = zp(AppState.context)
    fun secondaryHostTraditional(): String = zhp(AppState.context)
    fun secondaryHostEnglish(): String = ep(AppState.context)
    fun deviceBoundHostSimplified(): String = zpr(AppState.context)
    fun deviceBoundHostTraditional(): String = zhpr(AppState.context)
    fun deviceBoundHostEnglish(): String = epr(AppState.context)
    /**
     * czpr and czua also back prefixedKey and suffixedKey, and ea, ep, epr and eua back the
     * encoded properties further down.
     */
    fun deviceBoundHostFallback(): String = czpr(AppState.context)
    fun deviceBoundAltHostSimplified(): String = zua(AppState.context)
    fun deviceBoundAltHostTraditional(): String = zhua(AppState.context)
    fun deviceBoundAltHostEnglish(): String = eua(AppState.context)
    fun deviceBoundAltHostFallback(): String = czua(AppState.context)

    fun getUserAgreementUrl(): String = uag(AppState.context)
    fun getPrivacyAgreementUrl(): String = pag(AppState.context)
    fun getCrashReportUri(): String = cru(AppState.context)
    fun getAuthKeySecret(): String = aks(AppState.context)
    fun getXMAppId(): String = xmi(AppState.context)
    fun getXMAppKey(): String = xmk(AppState.context)

    /**
     * These are computed getters, not stored fields: each read repeats the native call, and the
     * crypto methods read several of them per call.
     */
    val primaryKey: String
        get() = a(AppState.context)

    val secondaryKey: String
        get() = b(AppState.context)

    val secret: String
        get() = c(AppState.context)

    val checkIntegrity: Boolean
        get() = ck(AppState.context)

    val prefixedKey: String
        get() = czpr(AppState.context)

    val suffixedKey: String
        get() = czua(AppState.context)

    val iv: String
        get() = d(AppState.context)

    val transformation: String
        get() = e(AppState.context)

    val encodedA: String
        get() = ea(AppState.context)

    val encodedP: String
        get() = ep(AppState.context)

    val encodedPr: String
        get() = epr(AppState.context)

    val encodedUa: String
        get() = eua(AppState.context)

    val algorithm: String
        get() = f(AppState.context)

    val keyText: String
        get() = g(AppState.context)

    val charsetName: String
        get() = h(AppState.context)

    val ivText: String
        get() = i(AppState.context)

    val secondaryKeyText: String
        get() = j(AppState.context)

    /**
     * A null array yields an empty string, and zero bytes other than the last are kept as NUL
     * characters; for example the bytes 0x48, 0x69, 0x00 give "Hi".
     */
    val decodedText: String
        get() {
            val bytes = m(AppState.context)
            val sb = StringBuilder()
            // Each byte becomes one char; a trailing zero byte is dropped.
            bytes?.forEachIndexed { i, b ->
                if (b.toInt() != 0 || i != bytes.size - 1) {
                    if (b.toInt() == 0) {
                        sb.append(0.toChar())
                    } else {
                        // Masks the byte's int value to 16 bits before converting it; for bytes 1
                        // to 127 this is just the code point, e.g. 0x41 becomes 'A'.
                        sb.append((b.toInt() and 0xFFFF).toChar())
                    }
                }
            }
            return sb.toString()
        }

    /**
     * A null array from native code becomes an empty array, so callers never receive null.
     */
    val rawBytes: ByteArray
        get() = n(AppState.context) ?: ByteArray(0)

    val hexSeed: String
        get() = o(AppState.context)

    val seedText: String
        get() = p(AppState.context)

    val flagText: String
        get() = s(AppState.context)

    val nameText: String
        get() = t(AppState.context)

    val codeText: String
        get() = u(AppState.context)

    /**
     * Returns null for null or empty input instead of encrypting; otherwise the cipher output is
     * Base64-encoded with NO_WRAP, so the result has no line breaks.
     */
    fun encrypt(plainText: String?): String? {
        if (plainText == null || plainText.isEmpty()) return null
        val cipher = Cipher.getInstance(secondaryKeyText)
        val key = SecretKeySpec(ivText.toByteArray(Charsets.UTF_8), algorithm)
        val ivSpec = IvParameterSpec(this.ivText.toByteArray(Charsets.UTF_8))
        // init and doFinal throw if the cipher rejects the key or IV; encrypt does not catch
        // these.
        cipher.init(Cipher.ENCRYPT_MODE, key, ivSpec)
        val encrypted = cipher.doFinal(plainText.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(encrypted, Base64.NO_WRAP)
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * Null or empty input gives null; otherwise the text is rewritten, Base64-decoded, split into
     * IV and ciphertext and decrypted, and every crypto failure propagates as one of the declared
     * exceptions.
     */
    fun decrypt(cipherText: String?): String? {
        if (cipherText == null || cipherText.isEmpty()) return null
        // Two literal, case-sensitive substitutions run in order: every occurrence of primaryKey
        // becomes secondaryKey, then every occurrence of secret becomes iv, so the second replace
        // sees the output of the first. Here iv is the property, since the local iv is declared
        // only further down.
        val preprocessed = cipherText
            .replace(primaryKey, secondaryKey, false)
            .replace(secret, iv, false)
        // Base64.DEFAULT tolerates line breaks; text that is not valid Base64 throws
        // IllegalArgumentException.
        val combined = Base64.decode(preprocessed, Base64.DEFAULT)
        // The first 16 bytes are the IV, the rest is the ciphertext.
        val iv = ByteArray(16)
        for (i in 0 until 16) iv[i] = combined[i]
        val encrypted = ByteArray(combined.size - 16)
        for (i in encrypted.indices) encrypted[i] = combined[i + 16]
        val cipher = Cipher.getInstance(transformation)
        val key = SecretKeySpec(keyText.toByteArray(Charsets.UTF_8), algorithm)
        val ivSpec = IvParameterSpec(iv)
        cipher.init(Cipher.DECRYPT_MODE, key, ivSpec)
        // The plaintext bytes are decoded with the charset named by the native value; an unknown
        // name makes Charset.forName throw.
        return String(cipher.doFinal(encrypted), Charset.forName(charsetName))
    }

}
