/*
 * Groups four serializable value shapes (trip, subscription, transaction and park) under one
 * sealed type. Because the type is sealed, a when over a SendMailData value can be exhaustive
 * without an else branch. Each subclass defines value equality by hand: equals compares every
 * constructor property, hashCode folds the same properties with the factor 31 and counts null as
 * 0, and toString lists them all. As a result, instances built from equal values are
 * interchangeable as map keys or set members.
 */
package com.telmerio.cyclocity.vls.domain.model.email

import com.telmerio.cyclocity.vls.domain.model.invoices.Status
import java.io.Serializable
import java.util.Date
import java.util.UUID

/**
 * Serializable is declared once here and inherited by every subclass, so each field type inside
 * them must also be serializable for Java serialization to succeed.
 */
sealed class SendMailData: Serializable {

    /**
     * Only subscriptionId is non-null; any other property may be null, and a null matches only
     * another null in equals.
     */
    class Trip(
        val number: String?,
        val subscriptionId: UUID,
        val subscriptionRef: String?,
        val startDateTime: Date?,
        val endDateTime: Date?,
        val movementRef: String?,
        val rewardsEarned: Int?,
        val price: Double?,
        val startStation: String?,
        val endStation: String?,
        val bikeNumber: Int?
    ): SendMailData() {
        /**
         * Compares all eleven properties with ==, which handles nulls. Two distinct trips with the
         * same values are therefore equal, and the identity check is only a shortcut.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Trip) return false
            if (number != other.number) return false
            if (subscriptionId != other.subscriptionId) return false
            if (subscriptionRef != other.subscriptionRef) return false
            if (startDateTime != other.startDateTime) return false
            if (endDateTime != other.endDateTime) return false
            if (movementRef != other.movementRef) return false
            if (rewardsEarned != other.rewardsEarned) return false
            if (price != other.price) return false
            if (startStation != other.startStation) return false
            if (endStation != other.endStation) return false
            if (bikeNumber != other.bikeNumber) return false
            return true
        }

        /**
         * Starts from number, or 0 when null, then for each later property multiplies by 31 and
         * adds its hash. For example, a null number and a subscriptionId hashing to 7 give 31*0+7
         * = 7 before the third step.
         */
        override fun hashCode(): Int {
            var result = number?.hashCode() ?: 0
            result = 31 * result + subscriptionId.hashCode()
            result = 31 * result + (subscriptionRef?.hashCode() ?: 0)
            result = 31 * result + (startDateTime?.hashCode() ?: 0)
            result = 31 * result + (endDateTime?.hashCode() ?: 0)
            result = 31 * result + (movementRef?.hashCode() ?: 0)
            result = 31 * result + (rewardsEarned?.hashCode() ?: 0)
            result = 31 * result + (price?.hashCode() ?: 0)
            result = 31 * result + (startStation?.hashCode() ?: 0)
            result = 31 * result + (endStation?.hashCode() ?: 0)
            result = 31 * result + (bikeNumber?.hashCode() ?: 0)
            return result
        }

        /**
         * Dates print through Date.toString, so the text depends on the default time zone.
         */
        override fun toString(): String {
            return "Trip(number=$number, subscriptionId=$subscriptionId, subscriptionRef=$subscriptionRef, startDateTime=$startDateTime, endDateTime=$endDateTime, movementRef=$movementRef, rewardsEarned=$rewardsEarned, price=$price, startStation=$startStation, endStation=$endStation, bikeNumber=$bikeNumber)"
        }


    }

    /**
     * id is the only required property; the validity dates and labels are optional.
     */
    class Subscription(
        val id: UUID,
        val displayableId: String?,
        val offerTitle: String?,
        val validityStart: Date?,
        val validityEnd: Date?,
        val badgeName: String?
    ): SendMailData() {
        /**
         * Date properties match when their millisecond times are equal, per Date.equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Subscription) return false
            if (id != other.id) return false
            if (displayableId != other.displayableId) return false
            if (offerTitle != other.offerTitle) return false
            if (validityStart != other.validityStart) return false
            if (validityEnd != other.validityEnd) return false
            if (badgeName != other.badgeName) return false
            return true
        }

        /**
         * Same 31-based fold as in Trip, starting from id, which is never null.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + (displayableId?.hashCode() ?: 0)
            result = 31 * result + (offerTitle?.hashCode() ?: 0)
            result = 31 * result + (validityStart?.hashCode() ?: 0)
            result = 31 * result + (validityEnd?.hashCode() ?: 0)
            result = 31 * result + (badgeName?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Subscription(id=$id, displayableId=$displayableId, offerTitle=$offerTitle, validityStart=$validityStart, validityEnd=$validityEnd, badgeName=$badgeName)"
        }

    }

    /**
     * Every property except offerId is non-null, so equals and hashCode use the others directly,
     * while a null offerId folds to 0.
     */
    class Transaction(
        val id: UUID,
        val createdDate: Date,
        val status: Status,
        val amount: Int,
        val subscriptionId: UUID,
        val offerId: Long?
    ): SendMailData() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Transaction) return false
            if (id != other.id) return false
            if (createdDate != other.createdDate) return false
            if (status != other.status) return false
            if (amount != other.amount) return false
            if (subscriptionId != other.subscriptionId) return false
            if (offerId != other.offerId) return false
            return true
        }

        /**
         * amount is added as is, since an Int hashes to itself. For example, a running result of 2
         * and an amount of 500 give 31*2+500 = 562; large values wrap on overflow, which a hash
         * allows.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + createdDate.hashCode()
            result = 31 * result + status.hashCode()
            result = 31 * result + amount
            result = 31 * result + subscriptionId.hashCode()
            result = 31 * result + (offerId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Transaction(id=$id, createdDate=$createdDate, status=$status, amount=$amount, subscriptionId=$subscriptionId, offerId=$offerId)"
        }
    }

    /**
     * All three properties are non-null, so no null handling is needed in its equality.
     */
    class Park(
        val id: UUID,
        val number: Int,
        val name: String
    ) : SendMailData() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Park) return false
            if (id != other.id) return false
            if (number != other.number) return false
            if (name != other.name) return false
            return true
        }

        /**
         * For example, an id hashing to 5, number 2 and name "A" (hash 65) give 31*5+2 = 157, then
         * 31*157+65 = 4932.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + number
            result = 31 * result + name.hashCode()
            return result
        }

        /**
         * Lists all three properties, so equal parks produce the same text.
         */
        override fun toString(): String {
            return "Park(id=$id, number=$number, name=$name)"
        }
    }

}
