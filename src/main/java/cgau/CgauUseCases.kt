/*
 * Fetches terms of sale per CGAU.Type from OfferService. The list use case gathers every type's
 * valid terms; the download use case turns one type's valid terms into a Document through
 * OffersCguUseCase.
 */
package cgau

import app.offers.OffersCguUseCase
import app.service.OfferService
import com.telmerio.cyclocity.vls.core.domain.model.offers.cgau.CGAU
import domain.account.Document
import io.reactivex.rxjava3.core.Observable

/** The terms-of-sale list's use cases (CgauPresenter). */
class CgauUseCases(
    val fetchCgauListUseCase: FetchCgauListUseCase,
    val downloadCgauUseCase: DownloadCgauUseCase
)

/** The valid terms of sale of each type (VLS, VLD, parking). */
class FetchCgauListUseCase(private val offers: OfferService) {
    /**
     * concatMap asks for the types one at a time, in declaration order, and keeps that order.
     * toList waits for every per-type stream to complete, so a single error fails the whole list.
     */
    fun execute(): Observable<List<CGAU>> =
        Observable.fromArray(*CGAU.Type.values())
            .concatMap { offers.getValidCGAU(it) }
            .toList()
            .toObservable()
}

/** The file of a type's valid terms of sale. */
class DownloadCgauUseCase(private val offers: OfferService, private val download: OffersCguUseCase) {
    fun execute(type: CGAU.Type): Observable<Document> =
        offers.getValidCGAU(type).concatMap { download.execute(it) }
}
