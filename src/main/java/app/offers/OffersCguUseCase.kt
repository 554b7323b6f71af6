package app.offers

import app.service.OfferService
import com.telmerio.cyclocity.vls.core.domain.model.offers.cgau.CGAU
import domain.account.Document2
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import usecase.UseCase

interface OffersCguUseCase :
    UseCase<CGAU, Observable<Document2>> {


    class OffersCguUseCaseImpl
    @Inject
    constructor(private val repository: OfferService) :
        OffersCguUseCase {
        // Only the type and version of the CGAU are used to look up its document.
        override fun execute(input: CGAU): Observable<Document2> =
            repository.getCGAUDocument(input.type, input.version)
    }
}
