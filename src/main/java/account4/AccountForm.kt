/*
 * Holds a snapshot of the session's email, cached token and account id. execute refreshes it from
 * the session view and reports whether it differs, in the ways compared, from the snapshot the
 * caller passes in. setEmail and setAccountId edit only the held snapshot, not the session.
 */
package account4

import app.mvp.SessionView
import usecase.UseCase
import java.util.UUID
import javax.inject.Inject

interface AccountForm : UseCase<AccountForm.Input, Boolean> {

  val state: Output

  fun setEmail(email: String)

  fun setAccountId(accountId: UUID)

  data class Input(
    val last: Output
  )

  data class Output(
      val email: String?,
      val token: String?,
      val accountId: UUID?
  ) {

    // The token plays no part in validity.
    val valid: Boolean
        get() = email != null && accountId != null

  }

  class AccountFormPresenter @Inject constructor(
    private val accountManager: SessionView
  ): AccountForm {

    override var state: Output =
        Output(null, null, null)

    override fun execute(input: Input): Boolean {
      val last = input.last
      // state is overwritten before the comparison, so edits made by setEmail or setAccountId are
      // lost on the next execute.
      state = Output(
          accountManager.subtitle, accountManager.cachedAuthToken, accountManager.sessionId
      )
      // An email change counts only when it flips validity: replacing one non-null email with
      // another, with the same token and id, returns false.
      val contentChanged = state.valid != last.valid
          || state.token != last.token
          || state.accountId != last.accountId
      return contentChanged
    }

    override fun setEmail(email: String) {
      state = state.copy(email = email)
    }

    override fun setAccountId(accountId: UUID) {
      state = state.copy(accountId = accountId)
    }
  }
}
