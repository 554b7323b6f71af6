package app.analytics;

import com.telmerio.vls.app.analytics.listener.AnalyticsListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Responsible for notifying all registered AnalyticsListener objects of an event.
 *
 * Call track() method to dispatch the event.
 * This passes the event to all AnalyticsListener objects.
 */
public class Analytics {

    /**
     * Static and shared by the whole process; a HashSet, so adding the same listener twice keeps
     * one copy and dispatch order is not defined. Not synchronized, so adding or removing
     * listeners during dispatch throws ConcurrentModificationException.
     */
    static final Set<AnalyticsListener> listeners = new HashSet<>();

    /**
     * Add a listener
     *
     * @param listener AnalyticsListener that should be notified of events.
     */
    public static void addListener(AnalyticsListener listener) {
        // Listeners stay registered until removed, so a listener must be removed when its owner
        // goes away.
        listeners.add(listener);
    }

    /**
     * Remove a listener
     */
    public static void removeListener(AnalyticsListener listener) {
        listeners.remove(listener);
    }

    /**
     * Passes a message to all analytics listeners.
     * Call this method each time the event occurs.
     *
     * @param event    analytics event message
     * @param dataArgs optional analytics event data as key/value pairs
     */
    public static void track(String event, Object... dataArgs) {
        // Throws IllegalArgumentException for an odd number of data arguments before any listener
        // is called.
        Analytics.dispatch(event, Analytics.toEventMap(dataArgs));
    }

    /**
     * Converts data pairs into a map of <String, Object> [key-value pairs].
     *
     * @param data analytics event data
     * @return a map of data
     */
    static Map<String, Object> toEventMap(Object... data) {
        // Pairs are key then value, so ("id", 3, "ok", true) gives {id=3, ok=true}; an odd count
        // has no value for its last key.
        if (data.length % 2 != 0) {
            throw new IllegalArgumentException(
                "Analytics Event Data is invalid. Please specify an even number of data arguments." +
                " Data: " + Arrays.toString(data));
        }

        Map<String, Object> dataMap = new HashMap<>();

        for (int i = 0; i < data.length; i += 2) {
            // Keys use toString, so a null key throws NullPointerException; a repeated key keeps
            // its last value.
            dataMap.put(data[i].toString(), data[i + 1]);
        }

        return dataMap;
    }

    /**
     * Calls each of the AnalyticsListener objects with the same information
     *
     * @param event     analytics event message
     * @param eventData map of analytics data
     */
    public static void dispatch(String event, Map<String, Object> eventData) {
        // Every listener gets the same map instance, so a listener that changes it affects those
        // called after it.
        for (AnalyticsListener listener : listeners) {
            listener.onEvent(event, eventData);
        }
    }

}
