/*
 * Loads and downloads CGAU documents through use cases and reports the results to the view,
 * showing loading on subscribe and hiding it when each stream ends. Every subscription is added to
 * disposables, and isTypeEnabled reads the contract options to decide which types the view may
 * list.
 */
package com.telmerio.vls.app.offers.cgau

import behavior.SubscriptionBehavior
import cgau.CgauPresenterContract
import cgau.CgauUseCases
import cgau.CgauViewContract
import com.telmerio.cyclocity.vls.core.domain.model.offers.cgau.CGAU
import app.extensions.addTo
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.mvp.SchedulerProvider

class CgauPresenter(
    val view: CgauViewContract,
    val useCases: CgauUseCases,
    private val schedulers: SchedulerProvider,
    private val behavior: SubscriptionBehavior
) : CgauPresenterContract {

    override val disposables = CompositeDisposable()

    override fun fetchCgauList() {
        // doFinally hides the loading bar on success, error or disposal alike, and the view
        // receives only entries whose isValid is true.
        useCases.fetchCgauListUseCase.execute()
            .observeOn(schedulers.ioScheduler)
            .doOnSubscribe { view.showLoading() }
            .doFinally { view.hideLoading() }
            .subscribe({ fetchedList ->
                view.showCgauList(
                    fetchedList.filter { it.isValid }
                )
            }, view::onError)
            .addTo(disposables)
    }

    override fun downloadCgau(type: CGAU.Type) {
        useCases.downloadCgauUseCase.execute(type)
            .observeOn(schedulers.ioScheduler)
            .doOnSubscribe { view.showLoading() }
            .doFinally { view.hideLoading() }
            .subscribe(view::showDocument, view::onError)
            .addTo(disposables)
    }

    override fun isTypeEnabled(type: CGAU.Type): Boolean {
        // This covers all three types: VLS is always listed, and, for example, isParkingEnabled
        // false hides PARKING whatever the VLD option is.
        return when (type) {
            CGAU.Type.VLS -> true
            CGAU.Type.PARKING -> behavior.contract.options.isParkingEnabled
            CGAU.Type.VLD -> behavior.contract.options.isVldEnabled
        }
    }


}
