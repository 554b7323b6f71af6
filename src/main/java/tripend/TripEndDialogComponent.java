/*
 * Injection entry point that fills a TripEndDialog's dependencies when called with it.
 */
package tripend;

import com.telmerio.vls.app.trips.end.TripEndDialog;

/**
 * The trip-end dialog's injector (TripEndDialogBase casts its fragment component to it).
 */
public interface TripEndDialogComponent {
    void injectDialog(TripEndDialog dialog);
}
