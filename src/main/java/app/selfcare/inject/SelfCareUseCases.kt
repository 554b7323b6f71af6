/*
 * Groups the three use cases the self-care presenter calls, so the presenter takes one dependency
 * instead of three.
 */
package app.selfcare.inject

import domain.selfcare.AddViaUseCase
import domain.selfcare.ProximityStationUseCase
import domain.selfcare.SelfCareCaseUseCase

interface SelfCareUseCases {
    val activateViaSelfCareUseCase: AddViaUseCase
    val loadNearbyStationsSelfCareUseCase: ProximityStationUseCase
    val sendSelfCareUseCase: SelfCareCaseUseCase
}
