/*
 * Looks up the account id for the email held by the session view and stores it as the session id.
 * It completes at once when there is no email or an id is already set. After the error callback
 * runs, a failed lookup still reaches the subscriber as an error.
 */
package account4

import app.mvp.SessionView
import app.service.AccountService
import usecase.UseCase
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

interface AccountCleanupTask : UseCase.DefaultInputUseCase<Completable> {

  class AccountCleanupTaskImpl @Inject constructor(
    private val accountManager: SessionView,
    private val accountsRepository: AccountService
  ): AccountCleanupTask {

    /**
     * The email, the id check and the getAccountUUID call all run when build is called, not when
     * the Completable is subscribed.
     */
    override fun build(): Completable {
      val subtitle = accountManager.subtitle
      // Only a known email without an account id needs the id to be looked up
      return if (subtitle == null || !(accountManager.sessionId == null)) {
        Completable.complete()
      } else {
        // Each id emitted overwrites sessionId, and ignoreElements drops the ids, so the caller
        // sees only completion or the error.
        accountsRepository.getAccountUUID(subtitle)
            .doOnNext { accountId -> accountManager.sessionId = accountId }
            .doOnError { e -> clearSessionOnError(subtitle, e) }
            .ignoreElements()
      }
    }

    private fun clearSessionOnError(subtitle: String, e: Throwable) {
      accountManager.subtitle = subtitle
    }
  }
}
