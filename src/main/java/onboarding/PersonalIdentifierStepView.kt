package onboarding

import app.mvp.PresenterOwner

/**
 * Account Complete step view
 */
interface PersonalIdentifierStepView : PresenterOwner<PersonalIdentifierStepContract> {

  /**
   * Get the identifier
   */
  fun getIdentifierText(): String

  /**
   * Show the loading indicator
   */
  fun showLoading()

  /**
   * Hide the loading indicator
   */
  fun hideLoading()

  /**
   * Show the given error
   */
  fun showValidateStepError(error: Throwable)
}
