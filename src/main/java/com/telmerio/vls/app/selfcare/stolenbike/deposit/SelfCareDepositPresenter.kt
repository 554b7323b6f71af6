/*
 * Sends a stolen-bike self-care case built from the trip and the user's choices, optionally after
 * uploading documents. sendCaseWithAttachments uploads each Attachment, collects the returned ids,
 * and calls sendSelfCareCase with closeCase true. sendSelfCareCase can also be called directly
 * with ids already known. Both chains work on the io scheduler, report on the main one, and are
 * added to dialogs.
 */
package com.telmerio.vls.app.selfcare.stolenbike.deposit

import app.extensions.addTo
import app.selfcare.deposit.DepositUseCases
import app.selfcare.deposit.DepositView
import app.selfcare.deposit.SelfCareDepositContract
import app.mvp.SchedulerProvider
import app.mvp.SessionView
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCase
import com.telmerio.cyclocity.vls.core.domain.model.selfcare.SelfCareCreateCaseStolenBike
import com.telmerio.cyclocity.vls.core.domain.model.trip.Trip
import com.telmerio.cyclocity.vls.domain.model.documents.Attachment
import domain.selfcare.SelfCareCaseUseCase
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.UUID
import javax.inject.Inject

/**
 * Files the stolen-bike case of the deposit screen: the kind of theft and the user's description,
 * with the ids of the documents uploaded first (the police report), or without documents when the
 * user joins them later through the customer service. While the case is sent the loading dialog
 * shows; the answer leads to the result screen: OK (with the customer-service link when documents
 * are still to come) or KO (DepositView.showSelfCareError).
 */
class SelfCareDepositPresenter @Inject constructor(
    val view: DepositView,
    val useCases: DepositUseCases,
    private val accountManager: SessionView,
    private val schedulers: SchedulerProvider
) : SelfCareDepositContract {

    /**
     * Every subscription either method makes is added here, so disposing it cancels a case or
     * upload still in flight.
     */
    override val dialogs: CompositeDisposable = CompositeDisposable()

    override fun sendSelfCareCase(
        trip: Trip,
        title: String,
        type: SelfCareCreateCase.Resolution,
        attachments: List<UUID>,
        closeCase: Boolean
    ) {
        // Without a session id the error screen shows and no request goes out.
        val accountId = accountManager.sessionId ?: return view.showSelfCareError()
        // proofIds is the list passed in, as is; an empty list files the case without documents.
        val case = SelfCareCreateCaseStolenBike(
            qualification = SelfCareCreateCase.Qualification.TRIP,
            type = SelfCareCreateCase.SubType.STOLEN_BIKE,
            resolution = type,
            comment = title,
            tripId = trip.id,
            subscriptionId = trip.subscriptionId,
            proofIds = attachments
        )
        // The loading shows when the send is subscribed. A result flagged inError and a failed
        // stream both end in showSelfCareError. Otherwise showSuccess gets !closeCase: the upload
        // path (closeCase true) passes false, and a direct call with false passes true.
        useCases.sendSelfCareUseCase.execute(SelfCareCaseUseCase.Input(accountId, case))
            .subscribeOn(schedulers.ioScheduler)
            .observeOn(schedulers.mainScheduler)
            .observeOn(schedulers.mainScheduler)
            .doOnSubscribe { view.showLoading() }
            .subscribe({ result ->
                if (result.inError) view.showSelfCareError() else view.showSuccess(!closeCase)
            }, { view.showSelfCareError() })
            .addTo(dialogs)
    }

    /**
     * For documents A, B and C, concatMap keeps their order, so the ids come out as [idA, idB,
     * idC]. A failed upload stops the chain, so no case is sent and the error shows. With no
     * documents, toList emits an empty list and the case still goes out. The loading appears only
     * once sendSelfCareCase subscribes, after the uploads.
     */
    override fun sendCaseWithAttachments(
        trip: Trip,
        attachments: List<Attachment>,
        title: String,
        type: SelfCareCreateCase.Resolution
    ) {
        // The documents are uploaded one after the other; the case names them by their ids.
        Observable.fromIterable(attachments)
            .concatMap { useCases.uploadProof.execute(it) }
            .map { it.id }
            .toList()
            .subscribeOn(schedulers.ioScheduler)
            .observeOn(schedulers.mainScheduler)
            .observeOn(schedulers.mainScheduler)
            .subscribe({ ids -> sendSelfCareCase(trip, title, type, ids, true) }, { view.showSelfCareError() })
            .addTo(dialogs)
    }
}
