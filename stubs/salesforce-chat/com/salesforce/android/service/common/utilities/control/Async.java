/*
 * Stand-in for the Salesforce Embedded Service Chat SDK (com.salesforce.service:chat-ui), which no
 * registry reachable here serves: the result of an asynchronous operation.
 */
package com.salesforce.android.service.common.utilities.control;

/** An operation that delivers its result to handlers, now or once it has one. */
public interface Async<T> {
  /** Adds a handler; it runs at once if the result is already there. */
  Async<T> onResult(ResultHandler<? super T> handler);

  /** Receives the result of an operation. */
  interface ResultHandler<T> {
    /**
     * Only results are handled here; the SDK's Async also takes onError and onComplete handlers,
     * which this stub lacks, so an operation here never reports a failure.
     */
    void handleResult(Async<?> operation, T result);
  }
}
