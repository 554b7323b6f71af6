/*
 * Keeps the observing-bike flag in a SavedStateHandle so that it survives process recreation; a
 * missing or cleared value reads as false.
 */
package map2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class ObservingBikeViewModel(
    private val savedStateHandle: SavedStateHandle
) : ViewModel(), ObservingVeldeVan {

    override fun clearObservingBike() {
        // Storing null leaves no Boolean under the key, which isObservingBike reads as false.
        savedStateHandle.set<Boolean>(
            EXTRA_OBSERVING_BIKE, null)
    }

    override fun setObservingBike(isObservingBike: Boolean) {
        savedStateHandle.set(EXTRA_OBSERVING_BIKE, isObservingBike)
    }

    override fun isObservingBike(): Boolean {
        return savedStateHandle.get<Boolean>(EXTRA_OBSERVING_BIKE) == true
    }

    companion object {

        val EXTRA_OBSERVING_BIKE = "OBSERVING_BIKE"

    }
}
