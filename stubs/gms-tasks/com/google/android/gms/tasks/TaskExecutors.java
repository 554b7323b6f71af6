/*
 * Stand-in for Play services tasks (com.google.android.gms:play-services-tasks), used by the
 * stand-ins for Play services here (maps, location, Places, Firebase): the executor of the main thread.
 */
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskExecutors {
  public static final Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);

  private TaskExecutors() {}
}
