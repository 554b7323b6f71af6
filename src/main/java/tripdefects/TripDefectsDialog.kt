/*
 * Wraps the defect fragment in a dialog. onViewCreated builds the view and attaches the fragment,
 * and onStart starts loading. The fragment's listener callbacks then either close the dialog with
 * a result or show the error while the dialog stays open.
 */
package tripdefects

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.extensions.getBikeNumber
import app.extensions.putDefectCode
import com.telmerio.vls.app.trips.defects.DefectsDialogBase
import com.telmerio.vls.app.trips.defects.TripDefectsFragment
import com.telmerio.vls.databinding.DialogTripEvmeLiaBinding

/**
 * Dialog form of the defect report, shown after a trip (TripEndDialog): hosts a TripDefectsFragment
 * for the bike in the arguments and closes with OK and the defect code once the defect is
 * reported.
 */
class TripDefectsDialog : DefectsDialogBase(), DefectsListener {

    private var defectsFragment: TripDefectsFragment? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val container = DialogTripEvmeLiaBinding.inflate(layoutInflater).root
        // The container needs an id so the transaction can place the fragment into it.
        container.id = View.generateViewId()
        setDialogView(container)
        val fragment = TripDefectsFragment()
        // commitNow attaches the fragment at once, so it exists before the listener is set and
        // before onStart loads.
        childFragmentManager.beginTransaction().replace(container.id, fragment).commitNow()
        fragment.listener = this
        defectsFragment = fragment
    }

    override fun onStart() {
        super.onStart()
        defectsFragment?.loadDefect(requireArguments().getBikeNumber(), false)
    }

    override fun onDefectSelected(cdrCode: String) {
        setResult(Action.OK, Intent().putDefectCode(cdrCode))
        dismiss()
    }

    override fun onError(error: Throwable) {
        showRateError(error)
    }

    override fun onPrepare(extras: Bundle?) {
    }
}
