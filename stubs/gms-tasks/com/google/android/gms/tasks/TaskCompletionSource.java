/*
 * Stand-in for Play services tasks (com.google.android.gms:play-services-tasks), used by the
 * stand-ins for Play services here (maps, location, Places, Firebase): the producer side of a task.
 */
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class TaskCompletionSource<TResult> {
  private final TaskImpl task = new TaskImpl();

  public TaskCompletionSource() {}

  public TaskCompletionSource(CancellationToken token) {
    token.onCanceledRequested(() -> task.finish(null, null, true));
  }

  public Task<TResult> getTask() {
    return task;
  }

  public void setResult(TResult result) {
    if (!task.finish(result, null, false)) {
      throw new IllegalStateException("Task is already complete");
    }
  }

  public boolean trySetResult(TResult result) {
    return task.finish(result, null, false);
  }

  public void setException(Exception e) {
    if (!task.finish(null, e, false)) {
      throw new IllegalStateException("Task is already complete");
    }
  }

  public boolean trySetException(Exception e) {
    return task.finish(null, e, false);
  }

  private final class TaskImpl extends Task<TResult> {
    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;
    private final List<Runnable> pending = new ArrayList<>();

    synchronized boolean finish(TResult value, Exception e, boolean cancel) {
      if (complete) {
        return false;
      }
      complete = true;
      result = value;
      exception = e;
      canceled = cancel;
      for (Runnable r : pending) {
        r.run();
      }
      pending.clear();
      return true;
    }

    private synchronized void whenDone(Executor executor, Runnable action) {
      Runnable dispatch = () -> executor.execute(action);
      if (complete) {
        dispatch.run();
      } else {
        pending.add(dispatch);
      }
    }

    @Override
    public synchronized boolean isComplete() {
      return complete;
    }

    @Override
    public synchronized boolean isSuccessful() {
      return complete && !canceled && exception == null;
    }

    @Override
    public synchronized boolean isCanceled() {
      return canceled;
    }

    @Override
    public synchronized TResult getResult() {
      if (!complete) {
        throw new IllegalStateException("Task is not yet complete");
      }
      if (exception != null) {
        throw new RuntimeExecutionException(exception);
      }
      return result;
    }

    @Override
    public synchronized Exception getException() {
      return exception;
    }

    @Override
    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
      return addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener) {
      whenDone(executor, () -> {
        if (isSuccessful()) {
          listener.onSuccess(result);
        }
      });
      return this;
    }

    @Override
    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
      return addOnFailureListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
      whenDone(executor, () -> {
        if (exception != null) {
          listener.onFailure(exception);
        }
      });
      return this;
    }

    @Override
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
      return addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
      whenDone(executor, () -> listener.onComplete(this));
      return this;
    }

    @Override
    public Task<TResult> addOnCanceledListener(OnCanceledListener listener) {
      whenDone(TaskExecutors.MAIN_THREAD, () -> {
        if (canceled) {
          listener.onCanceled();
        }
      });
      return this;
    }

    @Override
    public <R> Task<R> continueWith(Continuation<TResult, R> continuation) {
      TaskCompletionSource<R> next = new TaskCompletionSource<>();
      addOnCompleteListener(task -> {
        try {
          next.setResult(continuation.then(task));
        } catch (Exception e) {
          next.setException(e);
        }
      });
      return next.getTask();
    }
  }
}
