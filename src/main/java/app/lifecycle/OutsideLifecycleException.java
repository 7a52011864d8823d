package app.lifecycle;

import sa.h_2;

/** The exception thrown when an event occurs outside the bounds of a target lifecycle. */
public class OutsideLifecycleException extends IllegalStateException {
    /**
     * Unchecked, and caught by any handler for IllegalStateException.
     */
    public OutsideLifecycleException(@h_2 String detailMessage) {
        super(detailMessage);
    }
}
