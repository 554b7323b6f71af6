/*
 * Casts a Fragment to ContentsDialogFragment, throwing ClassCastException for any other fragment
 * type.
 */
package app.contents

import androidx.fragment.app.Fragment

object ContentsDialogCast {

    fun asContentsDialog(fragment: Fragment) = fragment as ContentsDialogFragment
}
