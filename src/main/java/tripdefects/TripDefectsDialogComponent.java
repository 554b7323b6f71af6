/*
 * Injection entry point that fills a TripDefectsDialog's dependencies when called with it.
 */
package tripdefects;

/**
 * Fills the injected fields of a TripDefectsDialog.
 */
public interface TripDefectsDialogComponent {
    void injectDialog(TripDefectsDialog dialog);
}
