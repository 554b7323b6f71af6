/*
 * Geocodes the address of a CAB request and, from the resulting location, builds a process that is
 * submitted for the account through the process gateway. execute runs the steps in order: the
 * location lookup, then CabProcessMapper turns the Input plus the Location into a
 * Process.ProcessBuilder, then createCAB, whose ProcessResult stream becomes the output. When
 * geocoding fails, the stream ends with Error.GeocodeAddress and no process is created.
 */
package com.telmerio.cyclocity.vls.domain.cab.usecase

import com.telmerio.cyclocity.vls.core.domain.model.account.Address
import com.telmerio.cyclocity.vls.core.domain.model.cab.LocalisationCode
import model.Location
import com.telmerio.cyclocity.vls.core.domain.model.processes.Process
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer
import app.sale.cab.CabProcessMapper
import app.service.PlaceService
import app.service.ProcessGateway
import app.process.result.ProcessResult
import usecase.UseCase
import java.util.UUID
import javax.inject.Inject

/**
 * Takes an Input and returns an Observable stream of ProcessResult; wildcards are suppressed on the
 * generic argument.
 */
interface SendCABUseCase : UseCase<SendCABUseCase.Input, @JvmSuppressWildcards Observable<ProcessResult>> {

    data class Input(
        val accountId: UUID,
        val bikeNumber: Long?,
        val address: Address,
        val hasAntiTheft: Boolean,
        val locationCode: LocalisationCode?,
        val comment: String?,
        val comeFromSelfcare: Boolean
    )

    sealed class Error : Exception() {
        /**
         * Holds the address that could not be geocoded; because the field is private, callers can
         * only match on the type.
         */
        class GeocodeAddress(private val address: Address) : Error()
    }

    class SendCABUseCaseImpl @Inject constructor(
        private val processesRepository: ProcessGateway,
        private val googleApiRepository: PlaceService
    ) : SendCABUseCase {

        /**
         * Each Location that is emitted leads to its own builder and its own createCAB request,
         * and flatMap merges the resulting ProcessResult streams into one output.
         */
        override fun execute(input: Input): Observable<ProcessResult> =
            googleApiRepository.getLocation(input.address, false)
                .onErrorResumeWith { handleGeocodeError(input, it) }
                .map { toProcess(input, it) }
                .flatMap { createProcessRequest(input, it) }

        // Fails the stream when the address could not be geocoded
        private fun handleGeocodeError(input: Input, e: Observer<*>) {
            // The upstream geocoding error is dropped here, so subscribers see only GeocodeAddress
            // with the input address.
            e.onError(Error.GeocodeAddress(input.address))
        }

        private fun toProcess(input: Input, it: Location) = CabProcessMapper.toProcess(input, it)

        private fun createProcessRequest(
            input: Input,
            process: Process.ProcessBuilder
        ): ObservableSource<ProcessResult> =
            processesRepository.createCAB(input.accountId, process)

    }
}
