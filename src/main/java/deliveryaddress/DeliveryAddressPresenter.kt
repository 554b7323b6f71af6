/*
 * Presenter contract for the delivery address step.
 */
package deliveryaddress

import app.mvp.ScreenPresenter
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Loads the account's address into the form and saves the edited one when the step is validated.
 */
interface DeliveryAddressPresenter : ScreenPresenter {
    val disposables: CompositeDisposable
    /**
     * Returns the same CompositeDisposable as disposables, so clearing either one clears
     * everything added through both names.
     */
    override val dialogs: CompositeDisposable
        get() = disposables

    fun loadAddress()
    fun updateAddress(): Completable
}
