/*
 * Builds a Process.ProcessBuilder from a SendCABUseCase input and a location. Anti-theft, comment,
 * location and address are always set; bike number and localisation code only when non-null; and
 * the selfcare origin only when flagged.
 */
package app.sale.cab

import model.Location
import com.telmerio.cyclocity.vls.core.domain.model.processes.Process
import com.telmerio.cyclocity.vls.domain.cab.usecase.SendCABUseCase

object CabProcessMapper {
    fun toProcess(input: SendCABUseCase.Input, location: Location): Process.ProcessBuilder {
        return Process.ProcessBuilder()
            .withLockedByPrivateAntiTheft(input.hasAntiTheft)
            .withPrecision(input.comment)
            .withLocation(location)
            .withAddress(input.address)
            .apply {
                input.bikeNumber?.let {
                    // The bike number is converted to Long before it is set.
                    withBikeNumber(it.toLong())
                }
                input.locationCode?.let {
                    withLocalisationCode(it)
                }
                if (input.comeFromSelfcare) {
                    withSelfcareOrigin()
                }
            }
    }
}
