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
    init {
        System.loadLibrary("a")
    }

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

    fun getParamA(): String = v(AppState.getInstance().appContext)
    fun getParamB(): String = za(AppState.getInstance().appContext)
    fun getParamC(): String = zha(AppState.getInstance().appContext)
    fun getParamD(): String = zhp(AppState.getInstance().appContext)
    fun getParamE(): String = zhpr(AppState.getInstance().appContext)
    fun getParamF(): String = zhua(AppState.getInstance().appContext)
    fun getParamG(): String = zp(AppState.getInstance().appContext)
    fun getParamH(): String = zpr(AppState.getInstance().appContext)
    fun getParamI(): String = zua(AppState.getInstance().appContext)

    fun primaryHostSimplified(): String = za(AppState.getInstance().appContext)
    fun primaryHostTraditional(): String = zha(AppState.getInstance().appContext)
    fun primaryHostEnglish(): String = ea(AppState.getInstance().appContext)
    fun secondaryHostSimplified(): String = zp(AppState.getInstance().appContext)
    fun secondaryHostTraditional(): String = zhp(AppState.getInstance().appContext)
    fun secondaryHostEnglish(): String = ep(AppState.getInstance().appContext)
    fun deviceBoundHostSimplified(): String = zpr(AppState.getInstance().appContext)
    fun deviceBoundHostTraditional(): String = zhpr(AppState.getInstance().appContext)
    fun deviceBoundHostEnglish(): String = epr(AppState.getInstance().appContext)
    fun deviceBoundHostFallback(): String = czpr(AppState.getInstance().appContext)
    fun deviceBoundAltHostSimplified(): String = zua(AppState.getInstance().appContext)
    fun deviceBoundAltHostTraditional(): String = zhua(AppState.getInstance().appContext)
    fun deviceBoundAltHostEnglish(): String = eua(AppState.getInstance().appContext)
    fun deviceBoundAltHostFallback(): String = czua(AppState.getInstance().appContext)

    fun getUserAgreementUrl(): String = uag(AppState.getInstance().appContext)
    fun getPrivacyAgreementUrl(): String = pag(AppState.getInstance().appContext)
    fun getCrashReportUri(): String = cru(AppState.getInstance().appContext)
    fun getAuthKeySecret(): String = aks(AppState.getInstance().appContext)
    fun getXMAppId(): String = xmi(AppState.getInstance().appContext)
    fun getXMAppKey(): String = xmk(AppState.getInstance().appContext)

    val primaryKey: String
        get() = a(AppState.getInstance().appContext)

    val secondaryKey: String
        get() = b(AppState.getInstance().appContext)

    val secret: String
        get() = c(AppState.getInstance().appContext)

    val checkIntegrity: Boolean
        get() = ck(AppState.getInstance().appContext)

    val prefixedKey: String
        get() = czpr(AppState.getInstance().appContext)

    val suffixedKey: String
        get() = czua(AppState.getInstance().appContext)

    val iv: String
        get() = d(AppState.getInstance().appContext)

    val transformation: String
        get() = e(AppState.getInstance().appContext)

    val encodedA: String
        get() = ea(AppState.getInstance().appContext)

    val encodedP: String
        get() = ep(AppState.getInstance().appContext)

    val encodedPr: String
        get() = epr(AppState.getInstance().appContext)

    val encodedUa: String
        get() = eua(AppState.getInstance().appContext)

    val algorithm: String
        get() = f(AppState.getInstance().appContext)

    val keyText: String
        get() = g(AppState.getInstance().appContext)

    val charsetName: String
        get() = h(AppState.getInstance().appContext)

    val ivText: String
        get() = i(AppState.getInstance().appContext)

    val secondaryKeyText: String
        get() = j(AppState.getInstance().appContext)

    val decodedText: String
        get() {
            val bytes = m(AppState.getInstance().appContext)
            val sb = StringBuilder()
            // Each byte becomes one char; a trailing zero byte is dropped.
            bytes?.forEachIndexed { i, b ->
                if (b.toInt() != 0 || i != bytes.size - 1) {
                    if (b.toInt() == 0) {
                        sb.append(0.toChar())
                    } else {
                        sb.append((b.toInt() and 0xFFFF).toChar())
                    }
                }
            }
            return sb.toString()
        }

    val rawBytes: ByteArray
        get() = n(AppState.getInstance().appContext) ?: ByteArray(0)

    val hexSeed: String
        get() = o(AppState.getInstance().appContext)

    val seedText: String
        get() = p(AppState.getInstance().appContext)

    val flagText: String
        get() = s(AppState.getInstance().appContext)

    val nameText: String
        get() = t(AppState.getInstance().appContext)

    val codeText: String
        get() = u(AppState.getInstance().appContext)

    fun encrypt(plainText: String?): String? {
        if (plainText == null || plainText.isEmpty()) return null
        val cipher = Cipher.getInstance(secondaryKeyText)
        val key = SecretKeySpec(ivText.toByteArray(Charsets.UTF_8), algorithm)
        val ivSpec = IvParameterSpec(this.ivText.toByteArray(Charsets.UTF_8))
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
    fun decrypt(cipherText: String?): String? {
        if (cipherText == null || cipherText.isEmpty()) return null
        val preprocessed = cipherText
            .replace(primaryKey, secondaryKey, false)
            .replace(secret, iv, false)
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
        return String(cipher.doFinal(encrypted), Charset.forName(charsetName))
    }

}
