package app.promise;

/**
 * A Promise resolver.
 * @param <T> The result type
 */
public interface Resolver<T> {
    /**
     * Settles the promise with a failure; later calls have no effect.
     */
    Resolver<T> reject(Throwable error);

    Resolver<T> complete();

    /**
     * Supplies a value; may be called more than once before completion.
     */
    Resolver<T> resolve(T value);
}
