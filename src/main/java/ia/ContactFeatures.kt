/*
 * Extension properties that rename a contract's Features fields for the contact page; each getter
 * reads the field on every access and stores nothing.
 */
package ia

import app.behavior.AppBehavior
import app.contract.Features

/*
 * The contact page's names for the customer relations centre (CRC) settings of a contract's
 * features, and the order in which it looks for the localized CRC opening hours.
 */

val Features.phone1: String? get() = crcTel1

val Features.phone2: String? get() = crcTel2

val Features.email: String? get() = crcEmail

/** The page of the deaf and hard-of-hearing service, opened in the browser. */
val Features.deafText: String? get() = crcDeafUrl

val Features.address: String? get() = crcMailingAddress

val Features.chatId: String? get() = crcChat

/**
 * The only non-null value among these properties, so it has no missing state.
 */
val Features.hasCab: Boolean get() = hasCAB

/**
 * The social links stay nullable, matching the String? that onSocialNetworkClicked accepts.
 */
val Features.facebook: String? get() = facebookUrl

val Features.twitter: String? get() = twitterUrl

val Features.instagram: String? get() = instagramUrl

/** The CRC opening hours, by language. */
val Features.descriptions: Map<String, String> get() = crcTimetable

/** The languages to look the localized texts up in, best first. */
fun AppBehavior.getDescriptionKeys(): List<String> = languages
