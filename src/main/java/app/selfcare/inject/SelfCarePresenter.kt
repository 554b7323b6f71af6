/*
 * Contract the self-care view uses to drive the presenter: look up nearby stations for a trip,
 * request a via toward a chosen station, and report a resolved self-care case. The action name and
 * throwable default to null.
 */
package app.selfcare.inject

import app.mvp.ScreenPresenter
import model.Location
import com.telmerio.cyclocity.vls.core.domain.model.opendata.OpenDataStation
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCase
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import java.util.UUID

interface SelfCarePresenter : ScreenPresenter {
    fun sendSelfCareCase(
        resolution: SelfCareCreateCase.Resolution,
        tripId: UUID,
        subscriptionId: UUID,
        stationId: Long,
        subject: SelfCareCreateCase.Subject,
        actionName: SelfCareCreateCase.ActionName? = null,
        throwable: Throwable? = null
    )

    fun activateVia(location: Location?, trip: Trip?, proximityStation: OpenDataStation)

    fun loadNearbyStations(location: Location?, trip: Trip)
}
