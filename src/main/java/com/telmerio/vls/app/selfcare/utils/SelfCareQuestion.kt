/*
 * Lists every self-care question as an enum constant with its title, tracking label, optional
 * navigation action and optional children. The comments group them into trip, subscription,
 * payment, account and other topics. Leaf constants have an actionId and no children, while the
 * five top-level categories have no action and a list of leaves. The three getters at the end only
 * rename titleRes and trackingLabel for the screens that read them.
 */
package com.telmerio.vls.app.selfcare.utils

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.telmerio.vls.luxembourg.R

/**
 * The self-care question tree shown by SelfCareListFragment. A question either opens a nested
 * level (subQuestions) or leads to a self-care flow through actionId, an action of the self-care
 * navigation graph (res/navigation/self_care_nav_graph.xml). Questions with sub-questions are
 * declared after those they contain. subQuestions is a shared mutable list: the list screen adds
 * REGULARIZE_PAYMENT to it and may remove CONTACT_US.
 */
enum class SelfCareQuestion(
    @StringRes val titleRes: Int,
    val trackingLabel: String?,
    @IdRes val actionId: Int? = null,
    val subQuestions: MutableList<SelfCareQuestion>? = null,
    @DrawableRes val iconRes: Int? = null
) {
    // During a trip
    NO_PLACE(R.string.selfcare_question_no_place, "No place", R.id.action_selfcare_list_to_no_stand_available),
    ALREADY_RETURNED(R.string.selfcare_question_already_returned, "Already returned", R.id.action_selfcare_list_to_returned_bike),
    BIKE_STOLEN(R.string.selfcare_question_bike_stolen, "Bike stolen", R.id.action_selfcare_list_to_stolen_bike),

    // Past trip
    PAYMENT_AMOUNT_DISAGREE(R.string.selfcare_amount_disagree, "Amount disagree", R.id.action_selfcare_list_to_amount_disagree),
    DEFECT_BIKE(R.string.selfcare_question_defect_bike, "Defect bike", R.id.action_selfcare_list_to_defect_bike),

    // Subscriptions
    SUBSCRIPTION_TERMINATE(R.string.selfcare_subscription_terminate, "Subscription terminate", R.id.action_selfcare_list_to_subscription_terminate),
    STOP_TACIT_RENEWAL(R.string.selfcare_question_stop_tacit_renewal, "Stop tacit renewal", R.id.action_selfcare_list_to_renew),
    SUBSCRIPTION_PROOF(R.string.selfcare_question_subscription_proof, "Subscription proof", R.id.action_selfcare_list_to_subscription_proof),
    CARD_TYPE(R.string.selfcare_change_card, "Card type", R.id.action_selfcare_list_to_change_support),

    // Payment methods
    UPDATE_PAYMENT_CARD(R.string.selfcare_question_update_payment_card, "Update payment card", R.id.action_selfcare_list_to_pay),
    PAYMENT_PROOF(R.string.selfcare_payment_proof, "Payment proof", R.id.action_selfcare_list_to_payment_proof),
    /**
     * Declared among the payment leaves, but absent from every initial subQuestions list below.
     */
    REGULARIZE_PAYMENT(R.string.regularize, "Regularize payment", R.id.action_selfcare_list_to_regularize),

    // Account
    UNSUBSCRIBE(R.string.selfcare_question_unsubscribe, "Unsubscribe", R.id.action_selfcare_list_to_unsubscribe),

    // Other
    CONTACT_US(R.string.selfcare_question_contact_us, "Contact us", R.id.action_selfcare_list_to_contact_us),

    // Top level
    PAST_TRIP(R.string.selfcare_question_past_trip, "Past trip", null, mutableListOf(PAYMENT_AMOUNT_DISAGREE, DEFECT_BIKE)),
    /**
     * CARD_TYPE, like the during-a-trip leaves, is in no initial list here.
     */
    SUBSCRIPTIONS(R.string.selfcare_question_subscriptions, "Subscriptions", null, mutableListOf(SUBSCRIPTION_TERMINATE, STOP_TACIT_RENEWAL, SUBSCRIPTION_PROOF)),
    PAYMENT_METHODS(R.string.selfcare_payment_method, "Payment methods", null, mutableListOf(UPDATE_PAYMENT_CARD, PAYMENT_PROOF)),
    ACCOUNT(R.string.selfcare_question_account, "Account", null, mutableListOf(UNSUBSCRIBE)),
    /**
     * Each category gets its own mutableListOf, but each constant exists once per process, so an
     * edit made by one screen is seen by every later one. Removing CONTACT_US leaves OTHER with an
     * empty list, not null.
     */
    OTHER(R.string.selfcare_question_other, "Other", null, mutableListOf(CONTACT_US));

    /** The label a flow reports to the tracker when it ends. */
    val label: String?
        get() = trackingLabel

    /** The title's string resource, under the name the flows' final screens read it by. */
    val titleResId: Int
        get() = titleRes

    /** The same, under the name the terminate flow reads it by. */
    val title: Int
        get() = titleRes
}
