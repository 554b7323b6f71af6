/*
 * Loads a bike by its number and moves EvmeLiaView through its loading, result, no-bike and error
 * states. loadBike parses the number and runs the use case taken from BikeProvider. Success goes
 * to onBikeLoaded and failures go to handleError. The subscription is kept in the
 * CompositeDisposable exposed as dialogs.
 */
package evmelia

import app.bikes.BikeByNumber
import com.telmerio.cyclocity.vls.core.domain.model.bike.Bike
import com.telmerio.cyclocity.vls.domain.bikes.usecase.exception.BikeException
import app.extensions.addTo
import javax.inject.Inject
import app.mvp.SchedulerProvider
import timber.log.Timber

class EvmeLiaPresenterImpl @Inject constructor(
    val view: EvmeLiaView,
    private val useCases: BikeProvider,
    private val schedulers: SchedulerProvider
) : EvmeLiaPresenter {

    override fun loadBike(bikeNumber: String) {
        val number = bikeNumber.toLongOrNull()
        // A non-numeric or out-of-range string, such as "12a", shows the no-bike state without
        // making any request.
        if (number == null) {
            view.showNoBike()
            return
        }
        val input = BikeByNumber.Input(number, false)
        // Callbacks after observeOn run on the io scheduler. On disposal both doOnDispose and
        // doFinally run, so hideLoading is called twice in that case.
        val request = useCases.getBike().execute(input)
            .observeOn(schedulers.ioScheduler)
            .doOnSubscribe { onRequestStarted(it) }
            .doOnDispose { view.hideLoading() }
            .doFinally { view.hideLoading() }
            .subscribe({ bike -> onBikeLoaded(bike) }, { handleError(it) })

        request.addTo(dialogs)
    }

    private fun onRequestStarted(disposable: io.reactivex.rxjava3.disposables.Disposable) {
        view.showLoading()
    }

    private fun onBikeLoaded(bike: Bike) {
        view.showBike(bike)
    }

    private fun handleError(e: Throwable) {
        Timber.e("Error with get bike : $e")
        // Only BikeException.NoBikeRetrieved maps to the no-bike state; every other throwable is
        // passed to showError.
        when (e) {
            is BikeException.NoBikeRetrieved -> view.showNoBike()
            else -> view.showError(e)
        }
    }

    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    override val dialogs: io.reactivex.rxjava3.disposables.CompositeDisposable
        get() = disposables
}
