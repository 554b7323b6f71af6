/*
 * Stand-in for Play services tasks (com.google.android.gms:play-services-tasks), used by the
 * stand-ins for Play services here (maps, location, Places, Firebase): a listener of a finished task.
 */
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
  void onComplete(Task<TResult> task);
}
