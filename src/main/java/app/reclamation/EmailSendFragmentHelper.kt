/*
 * Casts a Fragment to EmailSendFragment; any other fragment type throws ClassCastException.
 */
package app.reclamation

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.reclamation.EmailSendFragment

object EmailSendFragmentHelper {
    fun asEmailSendFragment(fragment: Fragment): EmailSendFragment {
        return fragment as EmailSendFragment
    }
}
