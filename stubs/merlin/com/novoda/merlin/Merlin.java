/*
 * Stand-in for Merlin (com.novoda:merlin), which no registry reachable here serves: watches the
 * device's connectivity through ConnectivityManager and tells the registered callbacks, on the main
 * thread, when it comes up or goes down. Unlike the real one it does not ping a server to confirm
 * that the connection reaches the internet.
 */
package com.novoda.merlin;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * A connectivity watcher. bind() starts watching and, soon after, reports the current state once;
 * later only changes are reported. unbind() stops watching and forgets the callbacks.
 */
public class Merlin {
  private static final String TAG = "Merlin";

  private final Context context;
  private final boolean callbacksEnabled;
  private final boolean logging;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private final List<Connectable> connectables = new ArrayList<>();
  private final List<Disconnectable> disconnectables = new ArrayList<>();

  private volatile ConnectivityManager.NetworkCallback networkCallback;
  /** The last state reported, or null before the first report after bind(). */
  private Boolean lastConnected;

  Merlin(Context context, boolean callbacksEnabled, boolean logging) {
    this.context = context.getApplicationContext();
    this.callbacksEnabled = callbacksEnabled;
    this.logging = logging;
  }

  /** Starts watching; does nothing if already bound. */
  public void bind() {
    if (networkCallback != null) {
      return;
    }
    ConnectivityManager manager = connectivityManager();
    networkCallback = new ConnectivityManager.NetworkCallback() {
      @Override
      public void onAvailable(Network network) {
        post(this);
      }

      @Override
      public void onLost(Network network) {
        post(this);
      }
    };
    if (manager != null) {
      manager.registerDefaultNetworkCallback(networkCallback);
    }
    post(networkCallback);
  }

  /** Stops watching and drops every registered callback. */
  public void unbind() {
    if (networkCallback == null) {
      return;
    }
    ConnectivityManager manager = connectivityManager();
    if (manager != null) {
      try {
        manager.unregisterNetworkCallback(networkCallback);
      } catch (IllegalArgumentException alreadyGone) {
        // The callback was not registered any more; nothing to undo.
      }
    }
    networkCallback = null;
    mainHandler.removeCallbacksAndMessages(null);
    lastConnected = null;
    synchronized (this) {
      connectables.clear();
      disconnectables.clear();
    }
  }

  public void registerConnectable(Connectable connectable) {
    requireCallbacks();
    synchronized (this) {
      connectables.add(connectable);
    }
  }

  public void registerDisconnectable(Disconnectable disconnectable) {
    requireCallbacks();
    synchronized (this) {
      disconnectables.add(disconnectable);
    }
  }

  private void requireCallbacks() {
    if (!callbacksEnabled) {
      throw new IllegalStateException("Callbacks were not enabled on the Merlin.Builder");
    }
  }

  private ConnectivityManager connectivityManager() {
    return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
  }

  /** Reads the state on the main thread, so every report comes from there and in order. */
  private void post(final ConnectivityManager.NetworkCallback source) {
    mainHandler.post(() -> {
      if (source == networkCallback) {
        report(isConnected());
      }
    });
  }

  @SuppressWarnings("deprecation")
  private boolean isConnected() {
    ConnectivityManager manager = connectivityManager();
    NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
    return info != null && info.isConnected();
  }

  private void report(boolean connected) {
    if (lastConnected != null && lastConnected == connected) {
      return;
    }
    lastConnected = connected;
    if (logging) {
      Log.d(TAG, connected ? "connected" : "disconnected");
    }
    List<Connectable> ups;
    List<Disconnectable> downs;
    synchronized (this) {
      ups = new ArrayList<>(connectables);
      downs = new ArrayList<>(disconnectables);
    }
    if (connected) {
      for (Connectable connectable : ups) {
        connectable.onConnect();
      }
    } else {
      for (Disconnectable disconnectable : downs) {
        disconnectable.onDisconnect();
      }
    }
  }

  /** Chooses the callbacks and logging, then builds the watcher. */
  public static class Builder {
    private boolean callbacksEnabled;
    private boolean logging;

    public Builder() {}

    /** Enables the connect and disconnect callbacks. */
    public Builder withAllCallbacks() {
      callbacksEnabled = true;
      return this;
    }

    /** Whether each reported change is also written to the log. */
    public Builder withLogging(boolean enabled) {
      logging = enabled;
      return this;
    }

    public Merlin build(Context context) {
      return new Merlin(context, callbacksEnabled, logging);
    }
  }
}
