/*
 * Stand-in for the Didomi consent SDK (io.didomi.sdk:android), which no registry reachable here
 * serves: the SDK itself. It keeps the user's consent choices in
 * memory and tells the registered listeners when they change; it has no consent screens and loads
 * no configuration, so choices are made through openCurrentUserStatusTransaction().
 */
package io.didomi.sdk;

import android.app.Application;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import io.didomi.sdk.events.ConsentChangedEvent;
import io.didomi.sdk.events.EventListener;
import io.didomi.sdk.exceptions.DidomiNotReadyException;
import io.didomi.sdk.functionalinterfaces.DidomiCallable;
import io.didomi.sdk.models.UserStatus;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/** The consent SDK: one per process. Ready once initialize() has run. */
public class Didomi {
  private static final String TAG = "Didomi";
  private static final Didomi INSTANCE = new Didomi();

  private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
  private final List<DidomiCallable> readyCallbacks = new ArrayList<>();
  private final Set<String> enabledPurposes = new LinkedHashSet<>();
  private final Set<String> disabledPurposes = new LinkedHashSet<>();
  private boolean ready;

  Didomi() {}

  public static Didomi getInstance() {
    return INSTANCE;
  }

  /** Makes the SDK ready and runs the callbacks waiting in onReady(); a second call does nothing. */
  public void initialize(Application application, DidomiInitializeParameters parameters) {
    if (application == null || parameters == null) {
      throw new NullPointerException("application and parameters are required");
    }
    List<DidomiCallable> waiting;
    synchronized (this) {
      if (ready) {
        return;
      }
      ready = true;
      waiting = new ArrayList<>(readyCallbacks);
      readyCallbacks.clear();
    }
    for (DidomiCallable callable : waiting) {
      callable.call();
    }
  }

  public synchronized boolean isReady() {
    return ready;
  }

  /** Runs the callable now if the SDK is ready, else as soon as it is. */
  public void onReady(DidomiCallable callable) {
    synchronized (this) {
      if (!ready) {
        readyCallbacks.add(callable);
        return;
      }
    }
    callable.call();
  }

  public void addEventListener(EventListener listener) {
    listeners.add(listener);
  }

  /** The current choices. */
  public synchronized UserStatus getUserStatus() throws DidomiNotReadyException {
    requireReady();
    return new UserStatus(new UserStatus.Purposes(
        new UserStatus.Ids(enabledPurposes, disabledPurposes)));
  }

  /** Starts a batch of changes to the choices. */
  public CurrentUserStatusTransaction openCurrentUserStatusTransaction() throws DidomiNotReadyException {
    synchronized (this) {
      requireReady();
    }
    return new CurrentUserStatusTransaction(this);
  }

  /** There is no preferences screen here: the call only checks that the SDK is ready. */
  public void showPreferences(FragmentActivity activity) throws DidomiNotReadyException {
    synchronized (this) {
      requireReady();
    }
    Log.i(TAG, "No preferences screen in this build; choices stay as they are");
  }

  private void requireReady() throws DidomiNotReadyException {
    if (!ready) {
      throw new DidomiNotReadyException();
    }
  }

  /** Applies purpose choices (true enables); tells the listeners when anything changed. */
  boolean applyPurposeChoices(Map<String, Boolean> choices) {
    boolean changed = false;
    synchronized (this) {
      for (Map.Entry<String, Boolean> choice : choices.entrySet()) {
        String id = choice.getKey();
        Set<String> into = choice.getValue() ? enabledPurposes : disabledPurposes;
        Set<String> from = choice.getValue() ? disabledPurposes : enabledPurposes;
        changed |= from.remove(id);
        changed |= into.add(id);
      }
    }
    if (changed) {
      ConsentChangedEvent event = new ConsentChangedEvent();
      for (EventListener listener : listeners) {
        listener.consentChanged(event);
      }
    }
    return changed;
  }
}
