/*
 * Reads the contract held by the app behavior and drives the contact screen's view. onStart shows
 * the details and starts loading the nearby shop. Each click handler looks up the matching
 * contract field and asks the view to dial, email, chat or open a link. The shop subscription is
 * collected in dialogs, and of the lifecycle events observed, only ON_STOP triggers any work.
 */
package com.telmerio.vls.app.contactus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telmerio.cyclocity.vls.core.domain.contracts.exception.ContractException
import com.telmerio.cyclocity.vls.domain.model.shops.Shop
import app.behavior.AppBehavior
import contactus.ContactUsPresenterContract
import contactus.ContactUsUseCaseProvider
import contactus.ContactUsView
import app.extensions.addTo
import app.mvp.SchedulerProvider
import javax.inject.Inject
import ia.phone1
import ia.phone2
import ia.email
import ia.deafText

class ContactUsPresenter @Inject constructor(
    val view: ContactUsView,
    val useCases: ContactUsUseCaseProvider,
    private val behavior: AppBehavior,
    private val schedulers: SchedulerProvider
) : ContactUsPresenterContract, LifecycleEventObserver {

    /**
     * Collects the subscriptions made by loadCrcShop.
     */
    override val dialogs = io.reactivex.rxjava3.disposables.CompositeDisposable()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> onStop()
            else -> Unit
        }
    }

    override fun onCabClicked() = view.openCab()

    override fun onStart() {
        // Without an initialized behavior the contract cannot be read, so the view gets a
        // NotInitialized error and no shop load starts.
        if (behavior.isInitialized()) {
            view.showContactDetails(behavior.contract)
            loadCrcShop()
        } else {
            view.showError(ContractException.NotInitialized())
        }
    }

    override fun onChatClicked() = view.startChat(behavior.contract)

    override fun onShopSelected(shop: Shop) = view.showShop(shop)

    /**
     * A null phone1 does nothing, and the elvis yields Unit so the expression body still returns
     * Unit.
     */
    override fun onCallClicked() = behavior.contract.features.phone1
        ?.let { number ->
            view.dialNumber(number)
        } ?: Unit

    fun loadCrcShop() {
        // doOnSubscribe shows the loader, and doFinally hides it after success, error or disposal.
        useCases.loadCrcShopUseCase.execute()
            .observeOn(schedulers.ioScheduler)
            .doOnSubscribe { view.showLoading() }
            .doFinally { view.hideLoading() }
            .subscribe(
                { shop -> view.showCrcShop(shop) },
                { error -> view.showLoadCrcShopError(error) }
            )
            .addTo(dialogs)
    }

    override fun onSocialNetworkClicked(url: String?) = view.openSocialNetwork(url)

    override fun onPhone2Clicked() = behavior.contract.features.phone2
        ?.let { number ->
            view.dialNumber(number)
        } ?: Unit

    override fun onEmailClicked() = behavior.contract.features.email
        ?.let { email ->
            view.composeEmail(email)
        } ?: Unit

    override fun onDeafTextClicked()= behavior.contract.features.deafText
        ?.let { string ->
            view.openDeafText(string)
        } ?: Unit
}
