/*
 * Pairs the terms-of-sale presenter with its view. The presenter fetches the list, or one type's
 * document, and drives the view through the loading, error, list and document calls. disposables
 * holds its subscriptions.
 */
package cgau

import com.telmerio.cyclocity.vls.core.domain.model.offers.cgau.CGAU
import domain.account.Document
import io.reactivex.rxjava3.disposables.CompositeDisposable

/** The terms-of-sale list (CgauPresenter). */
interface CgauPresenterContract {
    val disposables: CompositeDisposable

    fun fetchCgauList()

    fun downloadCgau(type: CGAU.Type)

    fun isTypeEnabled(type: CGAU.Type): Boolean
}

/** The terms-of-sale list screen (CgauFragment). */
interface CgauViewContract {
    fun showLoading()

    fun hideLoading()

    fun onError(error: Throwable)

    fun showCgauList(cgauList: List<CGAU>)

    fun showDocument(document: Document)
}
