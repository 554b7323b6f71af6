/*
 * Stand-in for the Salesforce Embedded Service Chat SDK (com.salesforce.service:chat-ui), which no
 * registry reachable here serves: an Async whose result is set by its maker.
 */
package com.salesforce.android.service.common.utilities.control;

import java.util.ArrayList;
import java.util.List;

/** Holds the result once set and hands it to every handler, earlier or later. */
public class BasicAsync<T> implements Async<T> {
  private final List<ResultHandler<? super T>> handlers = new ArrayList<>();
  private boolean hasResult;
  private T result;

  public static <T> BasicAsync<T> create() {
    return new BasicAsync<>();
  }

  /** An Async that already has its result. */
  public static <T> BasicAsync<T> immediate(T result) {
    BasicAsync<T> async = new BasicAsync<>();
    async.setResult(result);
    return async;
  }

  @Override
  public Async<T> onResult(ResultHandler<? super T> handler) {
    T value;
    synchronized (this) {
      if (!hasResult) {
        handlers.add(handler);
        return this;
      }
      value = result;
    }
    handler.handleResult(this, value);
    return this;
  }

  /** Sets the result once; later calls are ignored. */
  public BasicAsync<T> setResult(T value) {
    List<ResultHandler<? super T>> waiting;
    synchronized (this) {
      if (hasResult) {
        return this;
      }
      hasResult = true;
      result = value;
      waiting = new ArrayList<>(handlers);
      handlers.clear();
    }
    for (ResultHandler<? super T> handler : waiting) {
      handler.handleResult(this, value);
    }
    return this;
  }
}
