package app.mapper4

import app.model.request.CreateVia as CreateVia2
import app.model.request.SubscriptionAutoRenewal as SubscriptionAutoRenewal2
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.subscription.CreateVia
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.subscription.Subscription
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.subscription.SubscriptionAutoRenewal
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.subscription.SubscriptionPeriod
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.subscription.SubscriptionStatus
import com.telmerio.cyclocity.vls.core.domain.model.subscriptions.RenewalDetails
import java.util.Date
import java.util.UUID

@Suppress("MemberVisibilityCanBePrivate")
object SubscriptionMapper {

    /**
     * Only the station id is read from the request model.
     */
    fun mapCreateVia(model: CreateVia2) =
        CreateVia(model.stationId)

    fun toDtoSubscriptionType(
        model: com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription.Type
    ): Subscription.Type {
        return when (model) {
            com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription.Type.LT -> Subscription.Type.LT
            com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription.Type.ST -> Subscription.Type.ST
            com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription.Type.UB -> Subscription.Type.UB
            com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription.Type.BATTERY -> Subscription.Type.BATTERY
            com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription.Type.PARK -> Subscription.Type.PARKING
        }
    }

    /**
     * Copies only the auto-renewal flag into the DTO wrapper.
     */
    fun mapSubscriptionAutoRenewal(model: SubscriptionAutoRenewal2) =
        SubscriptionAutoRenewal(model.isAutoRenewal)

    /**
     * Matches the three constants one to one by identical names, and it is exhaustive, so a new
     * domain constant must be added here too.
     */
    fun toDtoSubscriptionPeriodType(
        model: com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionPeriod.Type
    ): SubscriptionPeriod.Type {
        return when (model) {
            com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionPeriod.Type.PAST -> SubscriptionPeriod.Type.PAST
            com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionPeriod.Type.CURRENT -> SubscriptionPeriod.Type.CURRENT
            com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionPeriod.Type.FUTURE -> SubscriptionPeriod.Type.FUTURE
        }
    }

    fun toDtoSubscriptionStatusType(
        model: com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus.Status
    ): SubscriptionStatus.Status {
        return when (model) {
            com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus.Status.ADDRESS_EMPTY -> SubscriptionStatus.Status.ADDRESS_EMPTY
            com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus.Status.BADGE_ORDER_IN_PROGRESS -> SubscriptionStatus.Status.BADGE_ORDER_IN_PROGRESS
            com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus.Status.BADGE_WAITING_ASSOCIATION -> SubscriptionStatus.Status.BADGE_WAITING_ASSOCIATION
            com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus.Status.BADGE_WAITING_MANDATORY_ASSOCIATION -> SubscriptionStatus.Status.BADGE_WAITING_MANDATORY_ASSOCIATION
            com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus.Status.BADGE_TEMPORARY_ASSOCIATED -> SubscriptionStatus.Status.BADGE_TEMPORARY_ASSOCIATED
            com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus.Status.CLOSED -> SubscriptionStatus.Status.CLOSED
            com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus.Status.EXPIRED -> SubscriptionStatus.Status.EXPIRED
            com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus.Status.INCOMPLETE_FILE -> SubscriptionStatus.Status.INCOMPLETE_FILE
            com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus.Status.NOT_VALID_YET -> SubscriptionStatus.Status.NOT_VALID_YET
        }
    }

    /**
     * The arguments are positional, so their order must match the domain constructor's parameter
     * order; swapping two of the same type would still compile and silently mix up the values.
     */
    fun toDomainRenewalDetails(
        dto: com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.subscription.RenewalDetails
    ) = RenewalDetails(
        dto.isAutoRenewal,
        dto.canAutoRenewal,
        dto.renewalInProgress,
        dto.canManualRenewal
    )

    fun toDomainSubscriptionType(
        dto: Subscription.Type
    ): com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription.Type {
        return when (dto) {
            Subscription.Type.LT -> com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription.Type.LT
            Subscription.Type.ST -> com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription.Type.ST
            Subscription.Type.UB -> com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription.Type.UB
            Subscription.Type.BATTERY -> com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription.Type.BATTERY
            Subscription.Type.PARKING -> com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription.Type.PARK
        }
    }

    fun toDomainSubscription(dto: Subscription) = com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription(
        id = dto.id,
        // KIWI subscriptions are referenced by their external reference, others by display ref or id
        displayableId = if (dto.externalSrc == Subscription.ExternalSrc.KIWI && dto.externalRef != null) {
            dto.externalRef.toString()
        } else {
            // Example: with any other source, or with a null external reference, a displayRef of
            // "S-12" is used as is; if displayRef is also null, the text form of the UUID id is
            // used.
            dto.displayRef ?: dto.id.toString()
        },
        accountEmail = dto.accountEmail,
        accountId = dto.accountId,
        type = dto.type?.let { toDomainSubscriptionType(it) },
        periods = toDomainSubscriptionPeriods(dto.periods),
        badgeId = dto.badgeId,
        locked = dto.locked
    )

    /**
     * Copies fields one to one; renewal details are converted only when present and otherwise stay
     * null.
     */
    fun toDomainSubscriptionPeriod(
        dto: SubscriptionPeriod
    ) = com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionPeriod(
        id = dto.id,
        subscriptionId = dto.subscriptionId,
        offerId = dto.offerId,
        renewalDetails = dto.renewalDetails?.let { toDomainRenewalDetails(it) },
        validityStart = dto.validityStart,
        validityEnd = dto.validityEnd
    )

    // Builds a period from a raw key/value payload (a sale's additional infos), dates in milliseconds
    fun toDomainSubscriptionPeriodFromMap(
        dto: Map<String, Any>
    ) = com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionPeriod(
        id = UUID.fromString(dto["id"] as String),
        subscriptionId = UUID.fromString(dto["subscriptionId"] as String),
        offerId = (dto["offerId"] as Number).toLong(),
        renewalDetails = null,
        validityStart = Date((dto["validityStart"] as Number).toLong()),
        validityEnd = Date((dto["validityEnd"] as Number).toLong())
    )

    /**
     * Reverse of toDtoSubscriptionStatusType over the same nine names; exhaustive, so both enums
     * must grow together.
     */
    fun toDomainSubscriptionStatusType(
        dto: SubscriptionStatus.Status
    ): com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus.Status {
        return when (dto) {
            SubscriptionStatus.Status.ADDRESS_EMPTY -> com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus.Status.ADDRESS_EMPTY
            SubscriptionStatus.Status.BADGE_ORDER_IN_PROGRESS -> com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus.Status.BADGE_ORDER_IN_PROGRESS
            SubscriptionStatus.Status.BADGE_WAITING_ASSOCIATION -> com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus.Status.BADGE_WAITING_ASSOCIATION
            SubscriptionStatus.Status.BADGE_WAITING_MANDATORY_ASSOCIATION -> com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus.Status.BADGE_WAITING_MANDATORY_ASSOCIATION
            SubscriptionStatus.Status.BADGE_TEMPORARY_ASSOCIATED -> com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus.Status.BADGE_TEMPORARY_ASSOCIATED
            SubscriptionStatus.Status.CLOSED -> com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus.Status.CLOSED
            SubscriptionStatus.Status.EXPIRED -> com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus.Status.EXPIRED
            SubscriptionStatus.Status.INCOMPLETE_FILE -> com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus.Status.INCOMPLETE_FILE
            SubscriptionStatus.Status.NOT_VALID_YET -> com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus.Status.NOT_VALID_YET
        }
    }

    /**
     * The comparison with true turns a null locking flag into false, so the domain status counts
     * as unlocked unless the DTO says true; a null status value stays null.
     */
    fun toDomainSubscriptionStatus(
        dto: SubscriptionStatus
    ) = com.telmerio.cyclocity.vls.core.domain.model.subscriptions.SubscriptionStatus(
        value = dto.value?.let { toDomainSubscriptionStatusType(it) },
        locking = dto.locking == true
    )

    /**
     * Maps each element, keeping order and duplicates; an empty list gives an empty list.
     */
    fun toDtoSubscriptionTypes(model: List<com.telmerio.cyclocity.vls.core.domain.model.subscriptions.Subscription.Type>) =
        model.map { toDtoSubscriptionType(it) }

    fun toDomainSubscriptionPeriods(dto: List<SubscriptionPeriod>) = dto.map {
        toDomainSubscriptionPeriod(it)
    }

    fun toDomainSubscriptionStatuses(dto: List<SubscriptionStatus>) = dto.map {
        toDomainSubscriptionStatus(it)
    }

    fun toDomainSubscriptions(dto: List<Subscription>) = dto.map { toDomainSubscription(it) }

}
