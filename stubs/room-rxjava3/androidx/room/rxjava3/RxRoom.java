/*
 * Stand-in for Room's RxJava 3 support (androidx.room:room-rxjava3), which no registry reachable
 * here serves: turns a DAO query into an RxJava 3 Single.
 */
package androidx.room.rxjava3;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.exceptions.Exceptions;

/** Helpers that the DAO implementations call. */
public final class RxRoom {
  private RxRoom() {}

  /**
   * A Single that runs the query on each subscription, on the subscribing thread. A null result
   * fails it with EmptyResultSetException; an exception the query throws fails it too.
   */
  public static <T> Single<T> createSingle(final Callable<? extends T> callable) {
    return Single.create(emitter -> {
      T result;
      try {
        result = callable.call();
      } catch (Throwable e) {
        Exceptions.throwIfFatal(e);
        emitter.tryOnError(e);
        return;
      }
      if (result == null) {
        emitter.tryOnError(new EmptyResultSetException("Query returned empty result set"));
      } else {
        emitter.onSuccess(result);
      }
    });
  }
}
