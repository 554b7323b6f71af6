package app.finalscreen

import app.behavior.AppBehavior
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

class FinalScreenPresenterImpl @Inject constructor(
        val view: FinalScreenView,
        private val behavior: AppBehavior
) : FinalScreenPresenter {

    override val dialogs: CompositeDisposable = CompositeDisposable()

    override fun onStart() {
    }

    override fun showTitle() {
        // A null message leaves the view untouched, so its previous text remains.
        behavior.contract.finalScreen.firstMessage()?.let { view.startChat(it) }
    }

    override fun showSubtitle() {
        behavior.contract.finalScreen.secondMessage()?.let { view.writeEmail(it) }
    }

    override fun showFooter() {
        // Footer maps to the third message, the CRC phone, which the view dials through dialNumber.
        behavior.contract.finalScreen.thirdMessage()?.let { view.dialNumber(it) }
    }
}
