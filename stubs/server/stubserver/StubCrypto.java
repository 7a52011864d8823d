/*
 * Part of the stand-in for the app's server (stubs/server): the settings shared with the native
 * stand-ins (stubs/settings.properties) and the ciphers the app's side expects.
 */
package stubserver;

import java.io.IOException;
import java.io.Reader;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.Properties;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class StubCrypto {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static Properties settings;

    private StubCrypto() {
    }

    /** The settings file: system property stub.settings, else stubs/settings.properties. */
    static Path settingsFile() {
        return Path.of(System.getProperty("stub.settings", "stubs/settings.properties")).toAbsolutePath();
    }

    static synchronized String setting(String key) {
        if (settings == null) {
            Properties p = new Properties();
            try (Reader r = Files.newBufferedReader(settingsFile(), StandardCharsets.UTF_8)) {
                p.load(r);
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + settingsFile(), e);
            }
            settings = p;
        }
        String value = settings.getProperty(key);
        if (value == null) throw new IllegalStateException("no setting " + key);
        return value;
    }

    /**
     * Encodes response data so that AesCipherHelper.decrypt reads it back: Base64 of a random IV
     * and the ciphertext, then the inverse of decrypt's two replacements, in reverse order.
     */
    static String encodeData(String json) throws Exception {
        byte[] iv = new byte[16];
        RANDOM.nextBytes(iv);
        Cipher cipher = Cipher.getInstance(setting("a.e"));
        cipher.init(Cipher.ENCRYPT_MODE,
                new SecretKeySpec(setting("a.g").getBytes(StandardCharsets.UTF_8), setting("a.f")),
                new IvParameterSpec(iv));
        byte[] encrypted = cipher.doFinal(json.getBytes(Charset.forName(setting("a.h"))));
        byte[] combined = Arrays.copyOf(iv, 16 + encrypted.length);
        System.arraycopy(encrypted, 0, combined, 16, encrypted.length);
        return Base64.getEncoder().encodeToString(combined)
                .replace(setting("a.d"), setting("a.c"))
                .replace(setting("a.b"), setting("a.a"));
    }

    /** Reads what the app's CipherUtil wrote (IV + ciphertext in Base64) with the report key. */
    static String decodeApp(String transformation, String text) throws Exception {
        byte[] combined = Base64.getDecoder().decode(text.trim());
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.DECRYPT_MODE,
                new SecretKeySpec(setting("a.m").getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(combined, 0, 16));
        return new String(cipher.doFinal(combined, 16, combined.length - 16), StandardCharsets.UTF_8);
    }

    /** Checks a download's auth_key "time-rand-0-md5(path-time-rand-0-secret)". */
    static boolean validAuthKey(String path, String authKey) {
        int first = authKey.indexOf('-');
        int last = authKey.lastIndexOf('-');
        if (first < 0 || last <= first || !authKey.substring(0, last).endsWith("-0")) return false;
        String signed = path + "-" + authKey.substring(0, last) + "-" + setting("a.aks");
        return md5(signed.getBytes(StandardCharsets.UTF_8)).equals(authKey.substring(last + 1));
    }

    static String md5(byte[] bytes) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
