/*
 * Stand-in for Play services tasks (com.google.android.gms:play-services-tasks), used by the
 * stand-ins for Play services here (maps, location, Places, Firebase): makes and cancels a cancellation token.
 */
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

public class CancellationTokenSource {
  private boolean canceled;
  private final List<OnTokenCanceledListener> listeners = new ArrayList<>();
  private final CancellationToken token = new CancellationToken() {
    @Override
    public boolean isCancellationRequested() {
      return canceled;
    }

    @Override
    public CancellationToken onCanceledRequested(OnTokenCanceledListener listener) {
      if (canceled) {
        listener.onCanceled();
      } else {
        listeners.add(listener);
      }
      return this;
    }
  };

  public CancellationToken getToken() {
    return token;
  }

  public void cancel() {
    if (!canceled) {
      canceled = true;
      for (OnTokenCanceledListener listener : new ArrayList<>(listeners)) {
        listener.onCanceled();
      }
      listeners.clear();
    }
  }
}
