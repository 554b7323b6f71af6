/*
 * Casts a Fragment to AccountFragment; any other Fragment type throws ClassCastException.
 */
package account2

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.account.AccountFragment

object AccountFragmentCaster {

    fun asAccountFragment(fragment: Fragment): AccountFragment {
        return fragment as AccountFragment
    }
}
