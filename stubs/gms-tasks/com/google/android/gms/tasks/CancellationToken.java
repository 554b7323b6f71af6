/*
 * Stand-in for Play services tasks (com.google.android.gms:play-services-tasks), used by the
 * stand-ins for Play services here (maps, location, Places, Firebase): a token that tells a task it is no longer wanted.
 */
package com.google.android.gms.tasks;

public abstract class CancellationToken {
  public abstract boolean isCancellationRequested();

  public abstract CancellationToken onCanceledRequested(OnTokenCanceledListener listener);
}
