/*
 * Declares the single method through which the fragment component fills the injected members of a
 * PreferencesDialog, exposing nothing else of the component.
 */
package app.account.preferences;

import com.telmerio.vls.app.account.dialog.preferences.PreferencesDialog;

/**
 * The preferences dialog's injector, which HiltPreferencesDialogFragment looks the fragment
 * component up as (Hilt's generated *_GeneratedInjector); FragmentComponentImpl implements it.
 */
public interface PreferencesDialogComponent {

    void inject(PreferencesDialog preferencesDialog);
}
