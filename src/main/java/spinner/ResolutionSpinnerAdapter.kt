/*
 * Labels and resolutions are two parallel lists: spinner position i shows LABELS[i] and stands for
 * RESOLUTIONS[i].
 */
package spinner

import android.content.Context
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCase.Resolution
import com.telmerio.vls.luxembourg.R

/**
 * The kinds of theft a stolen-bike case can declare, for the stolen-bike screen's spinner: a
 * prompt (EMPTY) first, then a simple theft, a robbery with violence and a break-in. The screen
 * mirrors the spinner's position into [selectedPosition]; [resolution] is the kind chosen (EMPTY
 * while nothing is).
 */
class ResolutionSpinnerAdapter(context: Context) : ArrayAdapter<String>(
    context,
    android.R.layout.simple_spinner_item,
    LABELS.map { context.getString(it) }
) {
    // Starts at INVALID_POSITION (-1), so resolution stays EMPTY until the screen sets a position.
    var selectedPosition: Int = AdapterView.INVALID_POSITION

    // getOrElse turns any out-of-range position into EMPTY; position 2 gives ROBBERY.
    val resolution: Resolution
        get() = RESOLUTIONS.getOrElse(selectedPosition) { Resolution.EMPTY }

    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

    // Returns -1 for a resolution that is not in the list.
    fun positionOf(resolution: Resolution): Int = RESOLUTIONS.indexOf(resolution)

    companion object {
        // Must keep the same length and order as LABELS; otherwise labels and resolutions drift
        // apart.
        private val RESOLUTIONS = listOf(Resolution.EMPTY, Resolution.THEFT, Resolution.ROBBERY, Resolution.BREAKING_AND_ENTERING)
        private val LABELS = listOf(
            R.string.selfcare_stolen_bike_choose,
            R.string.selfcare_stolen_bike_theft,
            R.string.selfcare_stolen_bike_robbery,
            R.string.selfcare_stolen_bike_breaking_and_entering
        )
    }
}
