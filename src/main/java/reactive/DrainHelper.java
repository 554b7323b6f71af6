package reactive;

import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observer;

import org.reactivestreams.Subscriber;

/**
 * Helpers that serialize values and terminal signals delivered from several threads.
 */
public final class DrainHelper {

    /**
     * Terminates the given observer unless another call is active, with the collected error if there is one.
     * @param observer to terminate
     * @param wip the {@link AtomicInteger} counter field
     * @param errors the {@link AtomicThrowable} container holding potential errors
     */
    public static void drainTerminalObserver(Subscriber<?> observer, AtomicInteger wip, AtomicThrowable errors) {
        // Only the call that moves wip from 0 delivers the terminal signal. Later calls just
        // increment, so an active emitter sees the change.
        if (wip.getAndIncrement() == 0) {
            // terminate swaps in the terminal marker, so later addThrowable calls fail and no
            // second signal is delivered.
            Throwable error = errors.terminate();
            if (error != null) {
                observer.onError(error);
            } else {
                observer.onComplete();
            }
        }
    }

    /**
     * Terminates the given emitter unless another call is active, with the collected error if there is one.
     * @param emitter to terminate
     * @param wip the {@link AtomicInteger} counter field
     * @param errors the {@link AtomicThrowable} container holding potential errors
     */
    public static void drainTerminalEmitter(Observer<?> emitter, AtomicInteger wip, AtomicThrowable errors) {
        // Mirrors drainTerminalObserver for Observer: the first caller to move wip from 0
        // terminates.
        if (wip.getAndIncrement() == 0) {
            Throwable error = errors.terminate();
            if (error != null) {
                emitter.onError(error);
            } else {
                emitter.onComplete();
            }
        }
    }

    /**
     * Adds the {@code error} Throwable to the {@link AtomicThrowable} container and terminates the observer
     * if no other call is active.
     * @param observer to error and terminate
     * @param error the error to add and push out
     * @param wip the {@link AtomicInteger} counter field
     * @param errors the {@link AtomicThrowable} container holding potential errors
     */
    public static void errorObserver(Subscriber<?> observer, Throwable error, AtomicInteger wip, AtomicThrowable errors) {
        // addThrowable fails once the container is terminated. The late error then goes to the
        // global RxJavaPlugins handler instead of being lost.
        if (errors.addThrowable(error)) {
            // If an emit is active, wip is only incremented. That emitting thread then delivers
            // the collected error after its onNext.
            if (wip.getAndIncrement() == 0) {
                observer.onError(errors.terminate());
            }
        } else {
            RxJavaPlugins.onError(error);
        }
    }

    /**
     * Adds the {@code error} Throwable to the {@link AtomicThrowable} container and terminates the emitter
     * if no other call is active.
     * @param emitter to error and terminate
     * @param error the error to add and push out
     * @param wip the {@link AtomicInteger} counter field
     * @param errors the {@link AtomicThrowable} container holding potential errors
     */
    public static void errorEmitter(Observer<?> emitter, Throwable error, AtomicInteger wip, AtomicThrowable errors) {
        // Same protocol as errorObserver, for an Observer target.
        if (errors.addThrowable(error)) {
            if (wip.getAndIncrement() == 0) {
                emitter.onError(errors.terminate());
            }
        } else {
            RxJavaPlugins.onError(error);
        }
    }

    /**
     * Emits the value on the observer if no other call is active, then delivers
     * a terminal signal that arrived in the meantime.
     * @param <T> the value type
     * @param observer to emit to
     * @param value the value to emit
     * @param wip the {@link AtomicInteger} counter field
     * @param errors the {@link AtomicThrowable} container holding potential errors
     */
    public static <T> void emitObserverValue(Subscriber<? super T> observer, T value, AtomicInteger wip, AtomicThrowable errors) {
        // Reading first skips the CAS while busy. When another call is active, this value is not
        // delivered.
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            observer.onNext(value);
            // A nonzero result means a terminal call arrived during onNext and left delivery to
            // this thread. wip then stays above 0, so later calls do nothing.
            if (wip.decrementAndGet() != 0) {
                Throwable error = errors.terminate();
                if (error != null) {
                    observer.onError(error);
                } else {
                    observer.onComplete();
                }
            }
        }
    }

    /**
     * Emits the value on the emitter if no other call is active, then delivers
     * a terminal signal that arrived in the meantime.
     * @param <T> the value type
     * @param emitter to emit to
     * @param value the value to emit
     * @param wip the {@link AtomicInteger} counter field
     * @param errors the {@link AtomicThrowable} container holding potential errors
     */
    public static <T> void emitEmitterValue(Observer<? super T> emitter, T value,
                                             AtomicInteger wip, AtomicThrowable errors) {
        // Same protocol as emitObserverValue, for an Observer target.
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            emitter.onNext(value);
            // A terminal call arrived during onNext, so this thread delivers it and wip stays
            // above 0.
            if (wip.decrementAndGet() != 0) {
                Throwable error = errors.terminate();
                if (error != null) {
                    emitter.onError(error);
                } else {
                    emitter.onComplete();
                }
            }
        }
    }
}
