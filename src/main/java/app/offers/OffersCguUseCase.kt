/*
 * Fetches the document for a CGAU by passing its type and version to the offer service; the nested
 * class is the injectable implementation.
 */
package app.offers

import app.service.OfferService
import com.telmerio.cyclocity.vls.core.domain.model.offers.cgau.CGAU
import domain.account.Document
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import usecase.UseCase

interface OffersCguUseCase :
    UseCase<CGAU, Observable<Document>> {


    class OffersCguUseCaseImpl
    @Inject
    constructor(private val repository: OfferService) :
        OffersCguUseCase {
        override fun execute(input: CGAU): Observable<Document> =
            repository.getCGAUDocument(input.type, input.version)
    }
}
