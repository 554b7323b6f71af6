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
        behavior.contract.finalScreen.firstMessage()?.let { view.showFirstMessage(it) }
    }

    override fun showSubtitle() {
        behavior.contract.finalScreen.secondMessage()?.let { view.showSecondMessage(it) }
    }

    override fun showFooter() {
        // Footer maps to the third message, which the view shows through showThirdMessage.
        behavior.contract.finalScreen.thirdMessage()?.let { view.showThirdMessage(it) }
    }
}
