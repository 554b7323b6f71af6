/*
 * Bundles the send-case and open-data use cases into one object, which VelviLorStationModule
 * provides.
 */
package app.velvilor

import app.usecase.OpenDataUseCase
import domain.selfcare.SelfCareCaseUseCase

interface SelfCareUseCases {

    val sendSelfCareUseCase: SelfCareCaseUseCase
    val loadOpenDataUseCase: OpenDataUseCase

}
