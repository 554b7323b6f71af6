/*
 * A promise that starts pending and reaches at most one terminal state: completed, rejected or
 * cancelled. resolve may deliver values while it is pending but doesn't end it; complete, reject
 * and cancel do. Listeners added while pending are kept in concurrent sets, fired by the matching
 * transition and then cleared. A listener added after a transition is called at once if its state
 * was reached, or dropped otherwise. map and flatMap build derived promises that subscribe to this
 * one and feed their own listeners.
 */
package app.promise;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.function.Function;

@SuppressWarnings({"SpellCheckingInspection", "WeakerAccess"})
public class DefaultPromise<T> implements Promise<T>, Resolver<T> {
    // Holds the latest value given to resolve; it is never set to null, and whenSuccess replays it
    // to late listeners.
    private T value;
    private Throwable error;
    // These two flags plus a non-null error make up the terminal states; isPending is true only
    // while all three are unset.
    private boolean done;
    private boolean cancelled;

    // Concurrent sets let listeners be added or removed while a transition iterates them; adding
    // the same listener twice keeps one entry.
    private Set<SuccessListener<? super T>> successListeners = Collections.newSetFromMap(new ConcurrentHashMap<SuccessListener<? super T>, Boolean>());
    private Set<ErrorListener> errorListeners = Collections.newSetFromMap(new ConcurrentHashMap<ErrorListener, Boolean>());
    private Set<CompleteListener> completeListeners = Collections.newSetFromMap(new ConcurrentHashMap<CompleteListener, Boolean>());
    private Set<CancelListener> cancelListeners = Collections.newSetFromMap(new ConcurrentHashMap<CancelListener, Boolean>());

    @Override
    public DefaultPromise<T> reject(Throwable error) {
        // Only the first terminal transition counts, so rejecting a completed, failed or cancelled
        // promise does nothing.
        if (!isPending()) {
            return this;
        }
        this.error = error;
        for (ErrorListener errorListener : errorListeners) {
            errorListener.onError(this, error);
        }
        // Clearing after firing drops the references and sends later registrations down the
        // immediate path.
        successListeners.clear();
        errorListeners.clear();
        completeListeners.clear();
        cancelListeners.clear();

        return this;
    }

    @Override
    public DefaultPromise<T> resolve(T value) {
        // Null is ignored, so it can't be delivered as a result. Success listeners stay
        // registered, and each further resolve before complete calls them again with the new
        // value.
        if (!isPending() || value == null) {
            return this;
        }
        this.value = value;
        for (SuccessListener<? super T> successListener : successListeners) {
            successListener.onSuccess(this, value);
        }

        return this;
    }

    @Override
    public <S extends SuccessListener<? super T> & ErrorListener & CompleteListener> Promise<T> subscribe(S listener) {
        // whenSuccess goes first so that, on a finished promise, the stored value reaches the
        // listener before onComplete; whenError adds nothing once done.
        return this.whenSuccess(listener).whenError(listener).whenComplete(listener);
    }

    @Override
    public Promise<T> whenComplete(CompleteListener listener) {
        // Rejected and cancelled promises never report completion, and the listener isn't stored.
        if (cancelled || error != null) {
            return this;
        }
        if (done) {
            listener.onComplete(this);
        } else {
            completeListeners.add(listener);
        }

        return this;
    }

    @Override
    public void cancel() {
        if (!isPending()) {
            return;
        }
        // Complete listeners are left in the set, but complete can no longer fire them because the
        // promise has stopped being pending.
        this.cancelled = true;
        for (CancelListener cancelListener : cancelListeners) {
            cancelListener.onCancel(this);
        }
        successListeners.clear();
        errorListeners.clear();
        cancelListeners.clear();
    }

    @Override
    public Promise<T> whenSuccess(SuccessListener<? super T> listener) {
        if (cancelled || error != null) {
            return this;
        }
        // Reading the field once keeps the check and the call on the same value. A pending promise
        // that already has a value calls the listener now and also registers it for later resolve
        // calls; a done one only replays the value.
        T v = value;
        if (v != null) {
            listener.onSuccess(this, v);
        }
        if (!done) {
            successListeners.add(listener);
        }

        return this;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public Promise<T> whenError(ErrorListener listener) {
        // Completed or cancelled promises report no errors. A failed one delivers its stored error
        // at once instead of registering.
        if (cancelled || done) {
            return this;
        }

        Throwable error = this.error;
        if (error != null) {
            listener.onError(this, error);
        } else {
            errorListeners.add(listener);
        }

        return this;
    }

    @Override
    public <S extends SuccessListener<? super T> & ErrorListener & CompleteListener> Promise<T> unsubscribe(S listener) {
        // Removing a listener that was never added, or after the sets were cleared, has no effect.
        removeSuccessListener(listener);
        removeErrorListener(listener);
        removeCompleteListener(listener);
        return this;
    }


    @Override
    public DefaultPromise<T> complete() {
        if (!isPending()) {
            return this;
        }
        // Setting done before firing means a listener that calls resolve, reject or complete from
        // onComplete finds the promise no longer pending and is ignored.
        this.done = true;
        for (CompleteListener completeListener : completeListeners) {
            completeListener.onComplete(this);
        }
        successListeners.clear();
        errorListeners.clear();
        completeListeners.clear();
        cancelListeners.clear();

        return this;
    }

    public static <T> DefaultPromise<T> create() {
        return new DefaultPromise<T>();
    }

    public static <T> DefaultPromise<T> failed(Throwable error) {
        // Already rejected, so error listeners added later get this error immediately.
        return new DefaultPromise<T>().reject(error);
    }

    public static <T> DefaultPromise<T> empty() {
        return new DefaultPromise<T>().complete();
    }

    public static <T> DefaultPromise<T> just(T value) {
        // resolve skips null, so just(null) behaves like empty(): completed with no value.
        return new DefaultPromise<T>().resolve(value).complete();
    }


    public Promise<T> removeSuccessListener(SuccessListener<? super T> listener) {
        successListeners.remove(listener);
        return this;
    }

    @Override
    public boolean isDone() {
        return done;
    }

    @Override
    public boolean isFailed() {
        return error != null;
    }

    @Override
    public Promise<T> forwardTo(final Resolver<? super T> resolver) {
        // Forwarding to itself would have its own success listener call resolve again from inside
        // resolve, looping, so it returns without subscribing.
        if (resolver == this) {
            return this;
        }

        // Relays every outcome of this promise to the given resolver
        class ForwardingListener implements SuccessListener<T>, ErrorListener, CompleteListener {
            @Override
            public void onComplete(Promise<?> promise) {
                resolver.complete();
            }

            @Override
            public void onSuccess(Promise<?> promise, T result) {
                resolver.resolve(result);
            }

            @Override
            public void onError(Promise<?> promise, Throwable error) {
                resolver.reject(error);
            }
        }
        // On a finished promise subscribe replays the value, then completion, straight to the
        // resolver; on a pending one the three callbacks wait for their transitions.
        subscribe(new ForwardingListener());

        return this;
    }


    @Override
    public <S> DefaultPromise<S> flatMap(Function<? super T, ? extends Promise<? extends S>> mapper) {
        return new FlatMapPromise<T, S>(this, mapper);
    }

    // A promise that has a value from resolve but hasn't been completed still counts as pending.
    public boolean isPending() {
        return !isCancelled() && !isDone() && !isFailed();
    }

    @Override
    public <S> DefaultPromise<S> map(Function<? super T, ? extends S> mapper) {
        return new MapPromise<T, S>(this, mapper);
    }

    public Promise<T> removeCompleteListener(CompleteListener completeListener) {
        completeListeners.remove(completeListener);
        return this;
    }

    public Promise<T> removeErrorListener(ErrorListener errorListener) {
        errorListeners.remove(errorListener);
        return this;
    }

    // For each source value, calls mapper to get an inner promise and forwards that promise's
    // outcomes to itself. Source errors reject it directly. It doesn't listen for source
    // completion, so only an inner promise can complete it.
    private static class FlatMapPromise<T, S> extends DefaultPromise<S> implements SuccessListener<T>, ErrorListener {
        private Promise<? extends S> innerPromise;
        private final Function<? super T, ? extends Promise<? extends S>> mapper;
        private final DefaultPromise<T> source;

        FlatMapPromise(DefaultPromise<T> source, Function<? super T, ? extends Promise<? extends S>> mapper) {
            this.source = source;
            this.mapper = mapper;
            // Both fields are set before registering, because a source already holding a value
            // calls onSuccess inside whenSuccess, during this constructor.
            this.source.whenError(this);
            this.source.whenSuccess(this);
        }

        @Override
        public void cancel() {
            // Cancels itself first, then the source and the latest inner promise; with several
            // source values only the most recent inner promise is kept.
            super.cancel();
            source.cancel();
            if (innerPromise != null) {
                innerPromise.cancel();
            }
        }

        @Override
        public void onSuccess(Promise<?> promise, T result) {
            Promise<? extends S> inner;
            try {
                // A mapper that throws rejects this promise instead of the exception reaching the
                // source's resolve caller.
                inner = innerPromise = mapper.apply(result);
            } catch (Throwable e) {
                this.reject(e);
                return;
            }
            inner.forwardTo(this);
        }

        @Override
        public void onError(Promise<?> promise, Throwable error) {
            this.reject(error);
        }
    }

    // Applies mapper to each source value and resolves with the result, and mirrors source
    // completion and errors. An already finished source replays through subscribe during
    // construction.
    private static class MapPromise<T, S> extends DefaultPromise<S> implements SuccessListener<T>, ErrorListener, CompleteListener {
        private final Function<? super T, ? extends S> mapper;
        private final DefaultPromise<T> source;

        MapPromise(DefaultPromise<T> source, Function<? super T, ? extends S> mapper) {
            this.source = source;
            this.mapper = mapper;
            this.source.subscribe(this);
        }

        @Override
        public void cancel() {
            // Cancelling the mapped promise also cancels the source, which affects every other
            // listener of that source.
            super.cancel();
            source.cancel();
        }

        @Override
        public void onSuccess(Promise<?> promise, T result) {
            S mapped;
            try {
                mapped = mapper.apply(result);
            } catch (Throwable e) {
                this.reject(e);
                return;
            }
            // A null mapped result is dropped by resolve, so that source value yields nothing
            // here, though completion still follows the source.
            resolve(mapped);
        }

        @Override
        public void onComplete(Promise<?> promise) {
            complete();
        }

        @Override
        public void onError(Promise<?> promise, Throwable error) {
            this.reject(error);
        }
    }

}
