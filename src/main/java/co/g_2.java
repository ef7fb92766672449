/*
 * Offers a set of static entry points in which every method forwards its arguments, in the same
 * order and unchanged, to a static method on another class of this package and returns that
 * method's result as it is. The class holds no fields and no state, so calls need no particular
 * order and can come from any thread the delegates allow. Methods whose last parameter is a
 * Continuation return Object, following the Kotlin coroutine calling convention, so callers must
 * treat the result the way the delegate's suspending contract requires.
 */
package co;

import java.util.Collection;
import java.util.List;

import kotlin.coroutines.Continuation;

public final class g_2 {
    public static final <T> y_2<T> a(t_2<T> mutableSharedFlow) {
        return s_2.a(mutableSharedFlow);
    }

    public static final <T> i0_2<T> b(u_2<T> mutableStateFlow) {
        return s_2.b(mutableStateFlow);
    }

    public static final <T> e_2<T> c(e_2<? extends T> flow, int capacity, bo.a_2 bufferOverflow) {
        return l_2.a(flow, capacity, bufferOverflow);
    }

    /**
     * Raw-typed variant of c that also takes an int mask and an Object marker; both reach l_2.b
     * untouched, so what they select is decided there, not here.
     */
    public static e_2 d(e_2 flow, int capacity, bo.a_2 bufferOverflow, int mask, Object marker) {
        return l_2.b(flow, capacity, bufferOverflow, mask, marker);
    }

    public static final <T> e_2<T> e(nn.p_2<? super bo.r<? super T>, ? super Continuation<? super bn.a0_2>, ? extends Object> function2) {
        return h_2.a(function2);
    }

    public static final <T> e_2<T> f(e_2<? extends T> flow, nn.q_2<? super f_2<? super T>, ? super Throwable, ? super Continuation<? super bn.a0_2>, ? extends Object> function3) {
        return o_2.a(flow, function3);
    }

    /**
     * The Continuation is typed to a Throwable, so the delegate's eventual result is a Throwable
     * or null, delivered through the returned Object or the continuation.
     */
    public static final <T> Object g(e_2<? extends T> flow, f_2<? super T> collector, Continuation<? super Throwable> continuation) {
        return o_2.b(flow, collector, continuation);
    }

    public static final Object h(e_2<?> flow, Continuation<? super bn.a0_2> continuation) {
        return j_2.a(flow, continuation);
    }

    public static final <T> Object i(e_2<? extends T> flow, nn.p_2<? super T, ? super Continuation<? super bn.a0_2>, ? extends Object> function2, Continuation<? super bn.a0_2> continuation) {
        return j_2.b(flow, function2, continuation);
    }

    public static final <T> e_2<T> j(e_2<? extends T> flow) {
        return m_2.a(flow);
    }

    public static final <T> e_2<T> k(e_2<? extends T> flow, nn.p_2<? super T, ? super Continuation<? super Boolean>, ? extends Object> function2) {
        return p_2.b(flow, function2);
    }

    /**
     * Takes the collector first and the source second, the reverse order of most methods here; m
     * below follows the same order.
     */
    public static final <T> Object l(f_2<? super T> collector, bo.t_2<? extends T> receiveChannel, Continuation<? super bn.a0_2> continuation) {
        return i_2.b(collector, receiveChannel, continuation);
    }

    public static final <T> Object m(f_2<? super T> collector, e_2<? extends T> flow, Continuation<? super bn.a0_2> continuation) {
        return j_2.c(collector, flow, continuation);
    }

    public static final void n(f_2<?> collector) {
        n_2.a(collector);
    }

    public static final <T> Object o(e_2<? extends T> flow, Continuation<? super T> continuation) {
        return r.a(flow, continuation);
    }

    public static final <T> Object p(e_2<? extends T> flow, nn.p_2<? super T, ? super Continuation<? super Boolean>, ? extends Object> function2, Continuation<? super T> continuation) {
        return r.b(flow, function2, continuation);
    }

    public static final <T> e_2<T> q(nn.p_2<? super f_2<? super T>, ? super Continuation<? super bn.a0_2>, ? extends Object> function2) {
        return h_2.b(function2);
    }

    public static final <T> e_2<T> r(T t) {
        return h_2.c(t);
    }

    public static final <T> e_2<T> s(e_2<? extends T> flow, fn.f_2 coroutineContext) {
        return l_2.d(flow, coroutineContext);
    }

    public static final <T, R> e_2<R> t(e_2<? extends T> flow, nn.p_2<? super T, ? super Continuation<? super R>, ? extends Object> function2) {
        return q_2.a(flow, function2);
    }

    public static final <T> i0_2<T> u(e_2<? extends T> flow, zn.m0_2 coroutineScope, e0_2 started, T t) {
        return s_2.e(flow, coroutineScope, started, t);
    }

    public static final <T> e_2<T> v(e_2<? extends T> flow, int count) {
        return p_2.d(flow, count);
    }

    /**
     * The caller-supplied collection type C comes back as the continuation's result type, so the
     * same instance kind the caller passed in is what the caller receives.
     */
    public static final <T, C extends Collection<? super T>> Object w(e_2<? extends T> flow, C c, Continuation<? super C> continuation) {
        return k_2.a(flow, c, continuation);
    }

    public static final <T> Object x(e_2<? extends T> flow, List<T> list, Continuation<? super List<? extends T>> continuation) {
        return k_2.b(flow, list, continuation);
    }

    /**
     * Raw-typed counterpart of x with an extra int mask and Object marker handed straight to
     * k_2.c; no defaults are applied in this class.
     */
    public static Object y(e_2 flow, List list, Continuation continuation, int mask, Object marker) {
        return k_2.c(flow, list, continuation, mask, marker);
    }

    /**
     * Unlike t, the function here receives an output collector as its first argument together with
     * each element.
     */
    public static final <T, R> e_2<R> z(e_2<? extends T> flow, nn.q_2<? super f_2<? super R>, ? super T, ? super Continuation<? super bn.a0_2>, ? extends Object> function3) {
        return q_2.b(flow, function3);
    }
}
