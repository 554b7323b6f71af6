/*
 * Casts a Fragment to TripEndDialog, throwing ClassCastException for any other fragment type.
 */
package tripend

import androidx.fragment.app.Fragment
import com.telmerio.vls.app.trips.end.TripEndDialog

internal object TripEndDialogCaster {

  fun asTripEndDialog(fragment: Fragment): TripEndDialog {
    return fragment as TripEndDialog
  }
}
