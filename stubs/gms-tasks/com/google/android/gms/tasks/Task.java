/*
 * Stand-in for Play services tasks (com.google.android.gms:play-services-tasks), used by the
 * stand-ins for Play services here (maps, location, Places, Firebase): a result that comes later; listeners without an executor run on the main thread.
 */
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public abstract class Task<TResult> {
  public abstract boolean isComplete();

  public abstract boolean isSuccessful();

  public abstract boolean isCanceled();

  public abstract TResult getResult();

  public abstract Exception getException();

  public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener);

  public abstract Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener);

  public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);

  public abstract Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener);

  public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);

  public abstract Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener);

  public abstract Task<TResult> addOnCanceledListener(OnCanceledListener listener);

  public abstract <R> Task<R> continueWith(Continuation<TResult, R> continuation);
}
