/*
 * Binds upstream sources to a lifecycle by holding one event source and handing it, in one form or
 * another, to each upstream type's operator in methods a to e. Equality, hashing and toString rest
 * only on that held source, so two transformers over the same source are equal.
 */
package app.lifecycle;

import ae.u_2;

import app.util.Preconditions;

import ea.E_2;
import ea.F_2;
import ea.J_2;
import ea.O_2;
import ea.P_2;
import ea.T_2;
import ea.Z_2;
import ea.a0_2;
import ea.k_2;
import ea.p_2;
import ea.v_2;
import ea.y_2;

import sa.j_2;

/**
 * Utility transformer to bind the source {@link J_2} to the given lifecycle.
 *
 * @param <T> the source value type.
 */
@j_2
public final class LifecycleTransformer<T>
        implements P_2<T, T>, v_2<T, T>, a0_2<T, T>, F_2<T, T>,
        k_2 {

    public final J_2<?> observable;

    public LifecycleTransformer(J_2<?> observable) {
        // The null check runs before assignment, so every method may use observable without
        // testing it.
        Preconditions.checkNotNull(observable, "observable == null");
        this.observable = observable;
    }

    @Override public O_2<T> a(J_2<T> upstream) {
        return upstream.G6(observable);
    }

    @Override public Z_2<T> b(T_2<T> upstream) {
        return upstream.T1(observable.d2(0L));
    }

    @Override public E_2<T> c(y_2<T> upstream) {
        return upstream.c2(observable.b2(0L));
    }

    @Override public u_2<T> d(p_2<T> upstream) {
        return upstream.l7(observable.q7(ea.b_2.LATEST));
    }

    @Override public ea.j_2 e(ea.d_2 upstream) {
        // Passes the upstream and the event source, mapped through LifecycleFunctions.EVENT_MAPPER
        // by A2 with false, to d_2.f.
        return ea.d_2.f(
                upstream,
                observable
                        .A2(LifecycleFunctions.EVENT_MAPPER, false));
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact class rather than an instanceof match.
        if (o == null || LifecycleTransformer.class != o.getClass()) return false;

        LifecycleTransformer<?> that = (LifecycleTransformer<?>) o;
        return observable.equals(that.observable);
    }

    @Override public int hashCode() {
        return observable.hashCode();
    }

    @Override public String toString() {
        return "LifecycleTransformer{" + "observable=" + observable + '}';
    }
}
