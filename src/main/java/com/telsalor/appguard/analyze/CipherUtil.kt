package com.telsalor.appguard.analyze

import android.util.Base64
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES for what the app sends: a random 16-byte IV, then the ciphertext, as one Base64 text.
 * The key is the UTF-8 bytes of [key] (16, 24 or 32 of them).
 */
object CipherUtil {

    /** AES/CBC with PKCS5 padding (analytics reports). */
    fun encrypt(plain: String, key: String): String = encode("AES/CBC/PKCS5Padding", plain, key)

    /** AES/CFB without padding (push tokens). */
    fun encodeCFB(plain: String, key: String): String = encode("AES/CFB/NoPadding", plain, key)

    private fun encode(transformation: String, plain: String, key: String): String {
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(transformation)
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES"), IvParameterSpec(iv))
        return Base64.encodeToString(iv + cipher.doFinal(plain.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }
}
