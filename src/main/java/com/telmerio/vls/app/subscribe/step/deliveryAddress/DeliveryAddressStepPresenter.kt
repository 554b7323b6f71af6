/*
 * Loads the subscription account's address into the view when the lifecycle starts. On validation
 * it checks the form, sends an address update for that account and reports progress and results
 * back to the view. updateAddress returns a Completable that the stepper's validate work waits on.
 * An incomplete form fails at once with StepException.Validation and issues no update request.
 */
package com.telmerio.vls.app.subscribe.step.deliveryAddress

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import account.AccountAddressUpdate.AccountAddressInput
import com.telmerio.vls.widget.stepper.StepException
import deliveryaddress.DeliveryAddressPresenter
import deliveryaddress.DeliveryAddressUseCases
import deliveryaddress.DeliveryAddressView
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.extensions.RxUtils
import io.reactivex.rxjava3.core.Completable
import app.mvp.SchedulerProvider
import javax.inject.Inject

class DeliveryAddressStepPresenter @Inject constructor(
        val view: DeliveryAddressView,
        val useCases: DeliveryAddressUseCases,
        private val schedulers: SchedulerProvider
) : LifecycleEventObserver, DeliveryAddressPresenter {
    override val disposables: CompositeDisposable = CompositeDisposable()

    override fun loadAddress() {
        val state = useCases.subscribeUseCase.subscriptionState
        view.showAddress(
                address = state.account.address
        )
    }

    override fun updateAddress(): Completable {
        // Validating first means getAddress, whose Country cast needs a selection, is only reached
        // when the form is complete.
        if (!isFormValid()) {
            view.showFailure()
            return Completable.error(StepException.Validation())
        }

        // Loading is shown on subscription and hidden in doFinally, which runs on success, error
        // or disposal. Each emitted account replaces the one stored in the subscription state
        // before the keyboard is hidden. Errors are shown to the user and still propagate, so the
        // step does not advance.
        return RxUtils.toCompletable(
                flow = useCases.updateAddress
                        .execute(
                                buildUpdateRequest()
                        )
                        .observeOn(schedulers.ioScheduler)
                        .doOnSubscribe {
                            view.showLoading()
                        }
                        .doFinally {
                            view.hideLoading()
                        }
                        .doOnNext {
                            useCases.subscribeUseCase.updateAccount(it)
                            view.hideKeyboard()
                        }
                        .doOnError {
                            view.showUpdateAddressError(it)
                        }
        )
    }

    /**
     * The account id comes from the stored subscription state, and the address comes from the form
     * as it stands at the moment of the call.
     */
    fun buildUpdateRequest(): AccountAddressInput {
        val subscription = useCases.subscribeUseCase.subscriptionState

        return AccountAddressInput(
                accountId = subscription.account.id,
                address = view.getAddress()
        )
    }

    fun isFormValid(): Boolean {
        return view.isFormValid()
    }

    /**
     * The address is reloaded on every ON_START, so returning to the screen refills the form from
     * the stored account. Any edits that were not saved are lost.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                loadAddress()
            }
            Lifecycle.Event.ON_STOP -> {
                onStop()
            }
            else -> {
                // Ignore
            }
        }
    }
}
