/*
 * Fills in the card-type and current-card parts of a subscription detail screen. It looks up the
 * badge name by matching the status badge id against the offer's badges. If there is no match, or
 * forceDefault is set, it shows the default state. Otherwise it shows either an
 * ordering-in-progress message or the current card name, in bold and colour, with a button to
 * change the badge.
 */
package com.telmerio.vls.app.selfcare.changeSupport.detail

import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus
import com.telmerio.vls.luxembourg.R
import app.extensions.NavigationHelper
import app.extensions.putComeFromSelfcare
import app.extensions.putOffer
import app.extensions.putSubscriptionPeriod
import spannable.SpannableHelper
import subscription.detail.SubscriptionDetailPresenter
import javax.inject.Inject

class SelfCareChangeSupportDetailFragment : SelfCareChangeSupportDetailBaseFragment() {

  @Inject
  override lateinit var presenter: SubscriptionDetailPresenter

  override fun bindStatuses(
      forceDefault: Boolean,
      subscriptionStatus: List<SubscriptionStatus>
  ) {
    // Finds the offer badge whose id matches the status badge id. For example, with status badge
    // id 3 and offer badges 1 and 3, this gives badge 3's name, and with no match it gives null.
    val badgeName = periodItem.getSubscriptionStatus()
        .getBadgeId()
        .let { badgeId ->
          periodItem.getOffer().getBadges().find { badge ->
            badge.getBadgeId() == badgeId
          }
        }
        ?.getBadgeName()

    // No matching badge means the default state with a placeholder dash, whatever forceDefault and
    // the statuses are.
    if (badgeName == null) {
      showDefaultState()
      binding.cardTypeText.text = "-"
      return
    }

    binding.cardTypeText.text = badgeName
    if (forceDefault) {
      showDefaultState()
    } else {
      // A single BADGE_ORDER_IN_PROGRESS entry in the list is enough to hide the current card. An
      // empty list falls through to the current-card branch.
      val isCardBeingOrdered = subscriptionStatus.any {
        it.getValue() == SubscriptionStatus.Status.BADGE_ORDER_IN_PROGRESS
      }

      if (isCardBeingOrdered) {
        binding.currentCardLayout.visibility = View.GONE
        binding.orderStatusText.visibility = View.VISIBLE

        binding.orderStatusText.text = getString(R.string.selfcare_card_ordered_in_progress)
      } else {
        binding.currentCardLayout.visibility = View.VISIBLE
        binding.orderStatusText.visibility = View.GONE

        val cardName = getString(R.string.selfcare_current_card, badgeName)

        // Both spans are applied in turn to the same text and target badgeName inside cardName, so
        // the name ends up both bold and primary-coloured.
        val formattedText = SpannableString(cardName)
            .run {
              SpannableHelper.boldSubstring(this, cardName, badgeName)
            }
            .run {
              val color = ContextCompat.getColor(currentContext(), R.color.colorPrimary)

              SpannableHelper.colorSubstring(this, cardName, badgeName, color)
            }

        binding.descriptionText
            .setText(formattedText, TextView.BufferType.SPANNABLE)

        // The change-card click handler is attached only in this branch.
        binding.changeCardButton.setOnClickListener { onChangeCardClick() }
      }
    }
  }

  private fun onChangeCardClick() {
    // Passes the offer, the period and a selfcare flag set to true to the change-badge
    // destination.
    val args = Bundle().apply {
      putOffer(this, periodItem.getOffer())
      putSubscriptionPeriod(this, periodItem)
      putComeFromSelfcare(this, true)
    }

    NavigationHelper.navigate(
        findNavController(),
        R.id.action_selfcare_change_support_detail_to_change_badge,
        args
    )
  }
}
