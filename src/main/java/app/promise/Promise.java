package app.promise;

import app.function.Function;

/**
 * A Promise is a promise of a value.<br>
 *     The value can be asynchronously supplied and awaited.
 */
@SuppressWarnings("UnusedReturnValue")
public interface Promise<T> {
    <S extends SuccessListener<? super T> & ErrorListener & CompleteListener> Promise<T> subscribe(S listener);

    /**
     * Listeners added after the promise is done are called at once; after cancel or rejection they
     * are ignored.
     */
    Promise<T> whenComplete(CompleteListener listener);

    void cancel();

    boolean isDone();

    <S> Promise<S> map(Function<? super T, ? extends S> mapper);

    /**
     * A listener may be called for a value already set and still be kept for later values until
     * completion.
     */
    Promise<T> whenSuccess(SuccessListener<? super T> listener);

    boolean isCancelled();

    /**
     * Ignored once the promise is done or cancelled; an existing error is delivered immediately.
     */
    Promise<T> whenError(ErrorListener listener);

    <S extends SuccessListener<? super T> & ErrorListener & CompleteListener> Promise<T> unsubscribe(S listener);

    boolean isFailed();

    /**
     * Relays value, error and completion of this promise to the resolver; forwarding to itself is
     * a no-op.
     */
    Promise<T> forwardTo(Resolver<? super T> resolver);

    <S> Promise<S> flatMap(Function<? super T, ? extends Promise<? extends S>> mapper);

    // CHECKSTYLE.OFF: InnerTypeLast

    /**
     * A listener of Promise successes.
     *
     * @param <T> The result type
     */
    interface SuccessListener<T> {
        /**
         * May be called several times before completion, once per resolved value.
         */
        void onSuccess(Promise<?> promise, T result);
    }

    /**
     * A listener of Promise errors.
     */
    interface ErrorListener {
        void onError(Promise<?> promise, Throwable error);
    }

    /**
     * A listener of Promise complete
     */
    interface CompleteListener {
        void onComplete(Promise<?> promise);
    }

    /**
     * A listener of Promise cancel
     */
    interface CancelListener {
        void onCancel(Promise<?> promise);
    }

    // CHECKSTYLE.ON: InnerTypeLast
}
