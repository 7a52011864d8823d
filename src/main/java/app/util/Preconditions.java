/*
 * Static null check that returns its argument unchanged or throws NullPointerException carrying
 * the given message.
 */
package app.util;

public final class Preconditions {

    public Preconditions() {
        throw new AssertionError("No instances.");
    }

    public static <T> T requireNonNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
