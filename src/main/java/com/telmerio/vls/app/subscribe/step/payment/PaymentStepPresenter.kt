/*
 * Runs the payment step of a subscription flow by reading the cached subscription state and loaded
 * package from the use cases, pushing them to the view, and turning the user's confirmation into a
 * Completable. Each asynchronous use case call is observed on the io scheduler, shows a loading
 * indicator on subscribe, hides it in doFinally, and is added to the one CompositeDisposable
 * exposed as dialogs. onStart, canSubmit, createOrder and hasReduction read loadPackage.result
 * directly, so they depend on a package result already being set. setPromoCode and validate write
 * into the shared userChoices object, which the use case inputs carry along.
 */
package com.telmerio.vls.app.subscribe.step.payment

import app.accounts.GetAccount
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.behavior.AppBehavior
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.exception.RetrofitNetworkException
import com.telmerio.cyclocity.vls.core.domain.model.Error
import com.telmerio.cyclocity.vls.core.domain.model.account.Account
import com.telmerio.cyclocity.vls.domain.model.Order
import com.telmerio.cyclocity.vls.domain.subscribe.SubscribeAction
import com.telmerio.vls.widget.stepper.StepException
import model.offer.PackageInfo as OfferPackage
import alvelio.AlveLio
import app.subscribe.payment.PaymentStepPresenterContract
import app.subscribe.payment.PaymentStepView
import app.subscribe.payment.PaymentUseCases
import app.extensions.addTo
import app.mvp.SchedulerProvider
import app.subscribe.tracking.ConfirmSubscriptionUseCase
import app.subscribe.tracking.SubscriptionPaymentUseCase
import javax.inject.Inject

class PaymentStepPresenter @Inject constructor(
    val view: PaymentStepView,
    val useCases: PaymentUseCases,
    val userChoices: AlveLio,
    private val behavior: AppBehavior,
    private val schedulers: SchedulerProvider,
    private var action: SubscribeAction,
    private val comeFromSelfcare: Boolean
) : PaymentStepPresenterContract, LifecycleEventObserver {

    /**
     * Holds every subscription this presenter starts, so disposing it cancels the account, cgau
     * and package requests together.
     */
    override val dialogs = io.reactivex.rxjava3.disposables.CompositeDisposable()
    /**
     * Returns the same instance as dialogs.
     */
    private val disposables get() = dialogs

    private fun onPackageLoaded(pkg: OfferPackage) {
        // A package without a reduction shows the promo code as invalid, but the package itself is
        // shown either way.
        if (pkg.hasReduction) {
            view.showPromoCodeValid(pkg)
        } else {
            view.showPromoCodeInvalid()
        }
        view.showPackage(pkg)
    }

    private fun onAccountLoaded(account: Account) {
        // The freshly fetched account is shown together with the offer and package cached earlier,
        // so only the account is refreshed here.
        val state = useCases.loadData.subscriptionState
        val pkg = useCases.loadPackage.result

        view.showConfirmation(
            account = account,
            offer = state.offer,
            pkg = pkg
        )
    }

    /**
     * Builds the Completable without subscribing; validate returns it so the caller decides when
     * it runs. doOnError only reacts to the failure, so the error still reaches whoever
     * subscribes. doOnDispose stops the submitting state if the caller disposes before completion.
     */
    private fun submitSubscription(): io.reactivex.rxjava3.core.Completable {
        return useCases
            .subscribeOffer
            .execute(createConfirmInput())
            .observeOn(schedulers.ioScheduler)
            .doOnSubscribe { onSubscribeLoading(it) }
            .doFinally { view.hideLoading() }
            .doOnDispose { view.stopSubmitting() }
            .doOnError {
                // Domain Error values are shown inline, a network exception only stops the
                // submitting state, and any other throwable opens an error dialog.
                when (it) {
                    is Error -> {
                        view.showError(it)
                    }
                    is RetrofitNetworkException -> {
                        view.stopSubmitting()
                    }
                    else -> {
                        view.showErrorDialog(it)
                    }
                }
            }
    }

    /**
     * Only ON_STOP is handled, and only while this presenter is registered as an observer on a
     * lifecycle.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> onStop()
            else -> {}
        }
    }

    override fun onStepStarted() {
        // The account is fetched again by the id stored in the cached subscription state.
        val uuid = useCases.loadData.subscriptionState.account.id
        val disposable = useCases
            .getAccount
            .execute(GetAccount.Input(uuid))
            .observeOn(schedulers.ioScheduler)
            .doOnSubscribe { onAccountLoading(it) }
            .doFinally { view.hideLoading() }
            .subscribe(
                { onAccountLoaded(it) },
                { onAccountError(it) }
            )
        disposable.addTo(disposables)
    }

    /**
     * Renders entirely from cached state and the loaded package, with no request.
     */
    override fun onStart() {
        val state = useCases.loadData.subscriptionState
        val pkg = useCases.loadPackage.result

        view.updatePromoCodeVisibility(state.offer)
        if (pkg.hasReduction) {
            view.showPromoCodeValid(pkg)
        } else {
            view.showPromoCodeInvalid()
        }

        view.showAccount(state.account)
        view.showCgauText(state.hasProofsToDisplay, state.needsAnyCgauAcceptance)

        // A package with an initial price of exactly 0.0 is free, so no upgrade confirmation is
        // shown; a badge change says there is no payment for the badge instead of the empty state.
        if (pkg.initialPrice == 0.0) {
            if (action == SubscribeAction.CHANGE_BADGE) {
                view.showNoPaymentForBadge()
            } else {
                view.showEmptyState()
            }
        } else {
            view.showUpgradeConfirmation(
                account = state.account,
                offer = state.offer,
                newOffer = state.activeOffer,
                pkg = pkg
            )
        }
    }

    override fun downloadCgau() {
        val state = useCases.loadData.subscriptionState
        val disposable = useCases
            .downloadCgau
            .execute(state.cgau)
            .observeOn(schedulers.ioScheduler)
            .doOnSubscribe { onCgauLoading(it) }
            .doFinally { view.hideLoading() }
            .subscribe(
                { view.shareDocument(it) },
                { view.showErrorDialog(it) }
            )
        disposable.addTo(disposables)
    }

    override fun changePaymentMethod() {
        val order = createOrder()
        view.showOrder(order)
    }

    /**
     * The opt-in flags are copied into userChoices before submitSubscription runs, because
     * createConfirmInput passes that same object to the confirm use case. If the check fails, the
     * view shows its validation error and the returned Completable fails with
     * StepException.Validation.
     */
    override fun validate(): io.reactivex.rxjava3.core.Completable {
        return if (canSubmit()) {
            userChoices.allowed = view.isOptInSystemChecked()
            userChoices.pending = view.isOptInPartnerChecked()
            submitSubscription()
        } else {
            view.showValidationError()
            io.reactivex.rxjava3.core.Completable.error(StepException.Validation())
        }
    }

    override fun canSubmit(): Boolean {
        val pkg = useCases.loadPackage.result

        // A free package needs no confirmation from the view
        return when (pkg.initialPrice) {
            // Matches only an exact Double 0.0. For example, a price of 0.0 returns true, while
            // 0.01 depends on whether the view has a selected payment method.
            0.0 -> {
                SubscribeAction.SUBSCRIBE
                true
            }
            else -> view.hasSelectedPaymentMethod()
        }
    }

    /**
     * userChoices carries the label set by setPromoCode, so calling this after setPromoCode
     * reloads the package with that code. onPackageLoaded then marks the promo code valid or
     * invalid.
     */
    override fun loadPackage() {
        useCases
            .loadPackage
            .execute(createSubscriptionPaymentInput())
            .observeOn(schedulers.ioScheduler)
            .doOnSubscribe { onPackageLoading(it) }
            .doFinally { view.hidePromoCodeLoading() }
            .subscribe(
                { pkg -> onPackageLoaded(pkg) },
                { view.showErrorDialog(it) }
            )
            .addTo(disposables)
    }

    /**
     * Built when it is called, from the current action, state and choices.
     */
    fun createSubscriptionPaymentInput() =
        SubscriptionPaymentUseCase.SubscriptionPaymentInput(
            action = action,
            data = useCases.loadData.subscriptionState,
            userChoices = userChoices
        )

    /**
     * Combines the offer id as a string, the package's final price and the contract name from
     * behavior.
     */
    fun createOrder(): Order {
        val state = useCases.loadData.subscriptionState
        val pkg = useCases.loadPackage.result

        return Order(
            state.offer.offerId.toString(),
            pkg.finalPrice,
            behavior.contractName
        )
    }

    fun createConfirmInput() =
        ConfirmSubscriptionUseCase.ConfirmSubscriptionInput(
            action = action,
            data = useCases.loadData.subscriptionState,
            userChoices = userChoices,
            comeFromSelfcare = comeFromSelfcare
        )

    private fun onPackageLoading(disposable: io.reactivex.rxjava3.disposables.Disposable) {
        view.showPromoCodeLoading()
    }

    private fun onAccountLoading(disposable: io.reactivex.rxjava3.disposables.Disposable) {
        view.showLoading()
    }

    /**
     * Wraps any throwable in a domain Error that carries only its message, so the view shows it
     * like the error from a failed submission.
     */
    private fun onAccountError(e: Throwable) {
        view.showError(
            Error(
                null, e.message, null
            )
        )
    }

    private fun onCgauLoading(disposable: io.reactivex.rxjava3.disposables.Disposable) {
        view.showDownloadProgress()
    }

    private fun onSubscribeLoading(disposable: io.reactivex.rxjava3.disposables.Disposable) {
        view.showLoading()
    }

    override fun hasReduction(): Boolean {
        return useCases.loadPackage.result.hasReduction
    }

    /**
     * The label is only stored here; it takes effect on the next loadPackage call.
     */
    override fun setPromoCode(promoCode: String) {
        userChoices.label = promoCode
    }

    override fun onStop() {
        super.onStop()
    }

}
