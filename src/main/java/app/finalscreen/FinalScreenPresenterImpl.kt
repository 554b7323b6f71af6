/*
 * Routes each final-screen contact action to the view, reading its value from the behavior
 * contract at the time of the call.
 */
package app.finalscreen

import app.behavior.AppBehavior
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

class FinalScreenPresenterImpl @Inject constructor(
        val view: FinalScreenView,
        private val behavior: AppBehavior
) : FinalScreenPresenter {

    override val dialogs: CompositeDisposable = CompositeDisposable()

    /**
     * Nothing is loaded here because each action reads the contract itself.
     */
    override fun onStart() {
    }

    override fun startChat() {
        // A null message opens nothing.
        behavior.contract.finalScreen.firstMessage()?.let { view.startChat(it) }
    }

    override fun writeEmail() {
        // The second message is used as the e-mail address.
        behavior.contract.finalScreen.secondMessage()?.let { view.writeEmail(it) }
    }

    override fun dialNumber() {
        // The third message is the CRC phone.
        behavior.contract.finalScreen.thirdMessage()?.let { view.dialNumber(it) }
    }
}
