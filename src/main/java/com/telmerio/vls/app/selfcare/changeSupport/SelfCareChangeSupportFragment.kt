/*
 * Shows a list of subscriptions for changing a card and opens the detail screen for the chosen
 * one, passing its period in a Bundle. Selecting through onSubscriptionSelected also sets a flag,
 * so this screen pops itself when the user comes back to it.
 */
package com.telmerio.vls.app.selfcare.changeSupport

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.vls.luxembourg.R
import app.extensions.NavigationHelper
import app.extensions.putSubscriptionPeriod
import subscriptions.selfcare.SelfCarePresenterContract
import javax.inject.Inject

class SelfCareChangeSupportFragment : SelfCareChangeSupportBaseFragment() {

  @Inject
  override lateinit var presenter: SelfCarePresenterContract

  /**
   * Only onSubscriptionSelected sets this, and nothing here resets it, so once it is true every
   * later onStart pops this screen.
   */
  private var pendingNavigation = false

  /**
   * Row taps navigate directly and leave pendingNavigation false, so coming back from that path
   * keeps this screen on the stack.
   */
  override val subscriptionClickListener =
    { _: View, periodItem: PeriodItem, _: Int -> navigateToDetail(periodItem) }

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?
  ) {
    // The three texts are set before the base class runs its own view setup.
    binding.title.text = getString(R.string.selfcare_change_card)
    binding.description.text = getString(R.string.selfcare_change_card_subscriptions)
    binding.selectionText.text = getString(R.string.selfcare_select_subscription)
    super.onViewCreated(view, savedInstanceState)
  }

  override fun onSubscriptionSelected(periodItem: PeriodItem) {
    pendingNavigation = true

    navigateToDetail(periodItem)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)

    // The presenter is bound to this view at attach time, which comes before onViewCreated.
    bindPresenter(presenter, this)
  }

  override fun onStart() {
    super.onStart()

    // Leave this screen when coming back after a subscription was selected
    if (pendingNavigation) {
      findNavController().popBackStack()
    }
  }

  private fun navigateToDetail(periodItem: PeriodItem) {
    val args = Bundle().apply {
      putSubscriptionPeriod(periodItem)
    }

    NavigationHelper.navigate(
        findNavController(),
        R.id.action_selfcare_change_support_detail_to_detail,
        args
    )
  }
}
