/*
 * Checked exception whose public type field records which of its two kinds occurred, with one
 * shared static instance prebuilt per Type constant. Because Throwable captures its stack trace
 * when it is constructed, throwing a shared instance reports the trace from class loading rather
 * than from the throw site.
 */
package fr.nornetor.core.itinerary.exceptions;

public class RequestBuidlerException extends Exception {
    public static final RequestBuidlerException notEnoughWaypoints = new RequestBuidlerException(Type.NotEnougthWaypoints);
    public static final RequestBuidlerException invalidTransportMode = new RequestBuidlerException(Type.InvalidTransportMode);

    public final Type type;

    public RequestBuidlerException(Type type) {
        this.type = type;
    }

    public enum Type {
        NotEnougthWaypoints,
        InvalidTransportMode,
    }
}
