/*
 * Casts a Fragment to ContactUsFragment; any other fragment type throws ClassCastException.
 */
package contactus

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.contactus.ContactUsFragment

object ContactUsFragmentMapper {

    fun asContactUsFragment(fragment: Fragment): ContactUsFragment {
        return fragment as ContactUsFragment
    }
}
