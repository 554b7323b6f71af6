/*
 * Declares the injection entry point for CommonFinalScreenFragment; whatever implements it sets
 * the fragment's injected members when inject is called.
 */
package app.finalscreen;

import com.telmerio.vls.app.base.finalScreen.CommonFinalScreenFragment;

/**
 * The component implements this to fill the fragment's injected members.
 */
public interface FinalScreenComponent {

    void inject(CommonFinalScreenFragment fragment);
}
