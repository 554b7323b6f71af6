/*
 * Declares the single call that fills ParkFragment's injected members.
 */
package parkdi;

import com.telmerio.vls.app.park.ParkFragment;

/**
 * The park fragment's injector (ParkFragmentBase casts its fragment component to it).
 */
public interface ParkFragmentInjector {
    void injectFragment(ParkFragment fragment);
}
