/*
 * Casts a plain Fragment to the preferences dialog; any other fragment type throws
 * ClassCastException.
 */
package app.account.preferences

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.account.dialog.preferences.PreferencesDialog

object PreferencesFragmentHelper {
    fun asPreferencesFragment(fragment: Fragment): PreferencesDialog {
        return fragment as PreferencesDialog
    }
}
