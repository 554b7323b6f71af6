/*
 * Getter-style calls over PeriodItem, Subscription, Offer, Badge and SubscriptionStatus
 * properties, each returning the property unchanged.
 */
package com.telmerio.vls.app.selfcare.changeSupport.detail

import com.telmerio.cyclocity.vls.core.domain.model.offers.Badge
import com.telmerio.cyclocity.vls.core.domain.model.offers.Offer
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.PeriodItem
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus

// The period's subscription and offer, and their badges, in the getter form the change-card
// detail screen reads them.

/** The subscription of the period (it carries the badge the rider holds). */
internal fun PeriodItem.getSubscriptionStatus(): Subscription = subscription

/**
 * Shares its name with Badge.getBadgeId; the receiver type decides which one runs.
 */
internal fun Subscription.getBadgeId(): Long = badgeId

internal fun PeriodItem.getOffer(): Offer = offer

internal fun Offer.getBadges(): List<Badge> = badges

internal fun Badge.getBadgeId(): Long = id

/**
 * Nullable, so the screen must handle a badge without a name.
 */
internal fun Badge.getBadgeName(): String? = name

/**
 * Nullable, like the property it reads.
 */
internal fun SubscriptionStatus.getValue(): SubscriptionStatus.Status? = value
