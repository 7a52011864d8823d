/*
 * Stand-in for the Kiwi proxy SDK (not on Maven Central): only the members this app calls. Its
 * "proxy" is the stub server on this machine, whose address comes from the system properties
 * stub.server.host (default 127.0.0.1) and stub.server.port (set by the stub server when it
 * starts); with no port set it answers port 0, which the app reads as "no proxy".
 */
package kiwi;

import android.content.Context;

import kotlin.Triple;

public final class KiwiProxyHelper {

    private static boolean initialized;

    private KiwiProxyHelper() {
    }

    public static void init(Context context) {
        initialized = context != null;
    }

    /** The proxy for the app's API calls: (ip, port, result code 0 = ready). */
    public static Triple<String, Integer, Integer> setProxy(int mode) {
        return stubServer();
    }

    /** The proxy for the push service. */
    public static Triple<String, Integer, Integer> setProxyPush(int mode) {
        return stubServer();
    }

    /** The SOCKS proxy for guest apps: there is none here, so no address and port 0. */
    public static Triple<String, Integer, Integer> setProxyAG(int mode) {
        return new Triple<>("", 0, -1);
    }

    private static Triple<String, Integer, Integer> stubServer() {
        int port = Integer.getInteger("stub.server.port", 0);
        if (!initialized || port == 0) return new Triple<>("", 0, -1);
        return new Triple<>(System.getProperty("stub.server.host", "127.0.0.1"), port, 0);
    }
}
