/*
 * Stand-in for the Didomi consent SDK (io.didomi.sdk:android), which no registry reachable here
 * serves: the SDK itself. It keeps the user's consent choices in
 * memory and tells the registered listeners when they change. Its purposes are the custom purposes
 * of the app's local configuration (assets/didomi_config.json, read at initialize()); the
 * preferences screen is a plain list of them with switches.
 */
package io.didomi.sdk;

import android.app.AlertDialog;
import android.app.Application;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.fragment.app.FragmentActivity;

import io.didomi.sdk.events.ConsentChangedEvent;
import io.didomi.sdk.events.EventListener;
import io.didomi.sdk.exceptions.DidomiNotReadyException;
import io.didomi.sdk.functionalinterfaces.DidomiCallable;
import io.didomi.sdk.models.UserStatus;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/** The consent SDK: one per process. Ready once initialize() has run. */
public class Didomi {
  private static final Didomi INSTANCE = new Didomi();

  private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
  private final List<DidomiCallable> readyCallbacks = new ArrayList<>();
  private final Set<String> enabledPurposes = new LinkedHashSet<>();
  private final Set<String> disabledPurposes = new LinkedHashSet<>();
  /** The configured purposes: id and name. */
  private final Map<String, String> purposes = new LinkedHashMap<>();
  private boolean ready;

  Didomi() {}

  public static Didomi getInstance() {
    return INSTANCE;
  }

  /** Makes the SDK ready and runs the callbacks waiting in onReady(); a second call does nothing. */
  public void initialize(Application application, DidomiInitializeParameters parameters) {
    // In this stub the parameters are only checked for null and never read; the Didomi SDK uses
    // them, its API key for one, to load its configuration.
    if (application == null || parameters == null) {
      throw new NullPointerException("application and parameters are required");
    }
    List<DidomiCallable> waiting;
    synchronized (this) {
      if (ready) {
        return;
      }
      // This stub is ready at once, so waiting callbacks run before initialize returns; the Didomi
      // SDK initializes in the background and calls them later.
      ready = true;
      readPurposes(application);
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

  /** The preferences: each configured purpose with a switch; a change applies at once. */
  public void showPreferences(FragmentActivity activity) throws DidomiNotReadyException {
    // This stub shows a plain dialog of switches over the local custom purposes; the Didomi SDK
    // shows its own preferences screen, with vendors included.
    LinearLayout list = new LinearLayout(activity);
    list.setOrientation(LinearLayout.VERTICAL);
    synchronized (this) {
      requireReady();
      for (Map.Entry<String, String> purpose : purposes.entrySet()) {
        Switch choice = new Switch(activity);
        choice.setText(purpose.getValue());
        choice.setChecked(enabledPurposes.contains(purpose.getKey()));
        choice.setOnCheckedChangeListener((view, checked) ->
            applyPurposeChoices(Collections.singletonMap(purpose.getKey(), checked)));
        list.addView(choice);
      }
    }
    new AlertDialog.Builder(activity).setView(list).setPositiveButton(android.R.string.ok, null).show();
  }

  /** The custom purposes of assets/didomi_config.json (app.customPurposes: id, name.en); none without it. */
  private void readPurposes(Application application) {
    try (InputStream in = application.getAssets().open("didomi_config.json")) {
      JSONArray custom = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8))
          .getJSONObject("app").optJSONArray("customPurposes");
      for (int i = 0; custom != null && i < custom.length(); i++) {
        JSONObject purpose = custom.getJSONObject(i);
        purposes.put(purpose.getString("id"), purpose.getJSONObject("name").optString("en", purpose.getString("id")));
      }
    } catch (Exception e) {
      // no local configuration: no purposes to show
    }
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
