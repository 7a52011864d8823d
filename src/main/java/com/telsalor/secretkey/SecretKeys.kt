/*
 * Exposes strings and keys returned by the native library "kw", and decrypts text with them. Each
 * public getter passes the app context from AppState to one external function and returns whatever
 * the native side gives, so the library must be loaded by the object's init first. decrypt chains
 * several getters. It undoes two string substitutions, Base64-decodes the result and splits off
 * the first 16 bytes as the IV. The remaining bytes go through a cipher whose transformation, key
 * algorithm and output charset all come from native code.
 */
package com.telsalor.secretkey

import android.content.Context
import android.util.Base64
import org.telsalor.arch.base.AppState
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object SecretKeys {
    init {
        // Runs once when SecretKeys is first used; if the library can't be loaded, this throws and
        // the object fails to initialise.
        System.loadLibrary("kw")
    }

    // 加密密钥验证
    private external fun ck(context: Context): Boolean


    //第一次代称
    private external fun a(context: Context): String

    //第一次替换
    private external fun b(context: Context): String

    //第二次代称
    private external fun c(context: Context): String

    //第二次替换
    private external fun d(context: Context): String

    //加密方式
    private external fun e(context: Context): String

    //密钥算法
    private external fun f(context: Context): String

    //字节编码
    private external fun h(context: Context): String

    //混淆字符串
    private external fun i(context: Context): String

    //混淆密钥值
    private external fun j(context: Context): String


    //第一次加密密钥 主要密钥
    private external fun k(context: Context): String

    //第一次加密密钥 第二大密钥
    private external fun l(context: Context): String

    //第一次加密密钥 第三大密钥
    private external fun m(context: Context): String

    //第一次加密密钥 第四大密钥
    private external fun n(context: Context): String

    //第一次加密密钥 第五大密钥
    private external fun o(context: Context): String

    //第一次加密密钥 第六大密钥
    private external fun p(context: Context): String


    // 加密密钥验证
    fun isAuthentic(): Boolean {
        // Nothing in this object reads this result, so callers decide what false means.
        return ck(AppState.context)
    }

    //第一次代称
    fun getReplaceTarget(): String {
        return a(AppState.context)
    }

    //第二次代称
    fun getSecondReplaceTarget(): String {
        return c(AppState.context)
    }

    //第一次替换
    fun getReplacement(): String {
        return b(AppState.context)
    }

    //第二次替换
    fun getSecondReplacement(): String {
        return d(AppState.context)
    }

    //加密方式
    fun getCipherTransformation(): String {
        return e(AppState.context)
    }

    //密钥算法
    fun getKeyAlgorithm(): String {
        return f(AppState.context)
    }

    //字节编码
    fun getCharsetName(): String {
        return h(AppState.context)
    }

    //混淆字符串
    fun getSeedName(): String {
        return i(AppState.context)
    }

    //混淆密钥值
    fun getSeedValue(): String {
        return j(AppState.context)
    }

    fun getKeyByIndex(index: Int): String {
        return when (index) {
            // Index 0 gives the seed value, 1 the quinary key, and any other index, negatives
            // included, the tertiary key.
            0 -> getSeedValue()
            1 -> getQuinaryKey()
            else -> getTertiaryKey()
        }
    }

    //第一次加密密钥 主要密钥
    fun getPrimaryKey(): String {
        return k(AppState.context)
    }

    fun getSecondaryKeyByIndex(index: Int): String {
        return when (index) {
            // Same pattern: 0 gives the primary key, 1 the senary key, every other index the
            // quaternary key.
            0 -> getPrimaryKey()
            1 -> getSenaryKey()
            else -> getQuaternaryKey()
        }
    }

    //第一次加密密钥 第二大密钥
    fun getAltKey(): String {
        return l(AppState.context)
    }

    //第二次加密密钥
    fun getAltKeyByIndex(index: Int): String {
        return getAltKey()
    }

    //第一次加密密钥 第三大密钥
    fun getTertiaryKey(): String {
        return m(AppState.context)
    }

    //第一次加密密钥 第四大密钥
    fun getQuaternaryKey(): String {
        return n(AppState.context)
    }

    //第一次加密密钥 第五大密钥
    fun getQuinaryKey(): String {
        return o(AppState.context)
    }

    //第一次加密密钥 第六大密钥
    fun getSenaryKey(): String {
        return p(AppState.context)
    }



    /**
     * The second replace runs on the output of the first, so text produced by the first
     * substitution can be changed again by the second; both match literal substrings
     * case-sensitively.
     */
    fun decrypt(encrypted: String?): String? {
        // Null or empty input returns null before any native call or decoding.
        if (encrypted == null || encrypted.isEmpty()) return null
        // 进行解密
        val encryptedBytes =
            Base64.decode(
                encrypted.replace(getReplaceTarget(), getReplacement(), false)
                    .replace(getSecondReplaceTarget(), getSecondReplacement(), false), Base64.NO_PADDING
            )
        // 提取IV 和 密文
        val iv = ByteArray(16)
        (0 until 16).forEach {
            // Input that decodes to fewer than 16 bytes throws an index error here; exactly 16
            // bytes leaves an empty ciphertext.
            iv[it] = encryptedBytes[it]
        }
        // Everything after the IV is ciphertext, e.g. 48 decoded bytes give a 16-byte IV and 32
        // ciphertext bytes.
        val ciphertext = ByteArray(encryptedBytes.size - 16)
        (0 until encryptedBytes.size - 16).forEach {
            ciphertext[it] = encryptedBytes[it + 16]
        }
        // An unsupported transformation name from native code makes getInstance throw.
        val cipher = Cipher.getInstance(getCipherTransformation())
        val secretKey =
            SecretKeySpec(iv, getKeyAlgorithm())
        // 获取IV
        cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(iv))
        // Any failure here, such as bad padding, propagates to the caller because decrypt catches
        // nothing.
        val encryptedContent = cipher.doFinal(ciphertext)
        // An unknown charset name from native code throws here.
        val string = String(encryptedContent, Charset.forName(getCharsetName()))
        return string
    }

}
