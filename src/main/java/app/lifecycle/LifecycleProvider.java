package app.lifecycle;

import ea.J_2;

import sa.g_2;

/**
 * Source of lifecycle events to which streams can be bound.
 *
 * @param <E> the lifecycle event type
 */

public interface LifecycleProvider<E> {
    /**
     * @return an observable of lifecycle events.
     */
    @sa.c_2
    @g_2
    J_2<E> lifecycleEvents();

    /**
     * Returns a transformer bound to the given lifecycle event.
     *
     * @param untilEvent the lifecycle event to bind to
     * @return a transformer bound to the lifecycle
     */
    @sa.c_2
    @g_2 <T> LifecycleTransformer<T> bindUntilEvent(@g_2 E untilEvent);

    /**
     * Returns a transformer bound to the lifecycle.
     *
     * @see #bindUntilEvent(Object)
     */
    @sa.c_2
    @g_2 <T> LifecycleTransformer<T> bindToLifecycle();
}
