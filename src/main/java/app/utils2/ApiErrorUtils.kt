/*
 * Turns API error codes into user-facing text and adds styling spans to parts of a string.
 * resolveErrorMessage matches a code against known keys, formats a localized resource and
 * otherwise falls back to the caller's default, logging a warning when it does. The four span
 * helpers share one pattern. Each finds the substring in a plain copy of the text and sets one
 * span over that range on the given SpannableString. Each then returns that same SpannableString,
 * so calls can be chained or nested to combine styles.
 */
package app.utils2

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.util.Log
import com.telmerio.vls.luxembourg.R

object ApiErrorUtils {

    /**
     * Map error code received from API to display one.
     */
    fun resolveErrorMessage(context: Context, errorCode: String?, defaultMessage: String?): String? {
        // Looked up once before matching. Only the too-many-attempts, max bike and cgau messages
        // use it, as a format argument.
        val productName = context.getString(R.string.product_name)
        // Matching is exact and case-sensitive, and a null code fits no branch and lands in else.
        // Example: "kiwi.exception.customer.max.bike" yields error_max_bike with the product name
        // filled in.
        val message = when (errorCode) {
            "identities.exception.bad.logon" -> context.getString(R.string.error_bad_logon)
            "identities.exception.notfound.user" -> context.getString(R.string.error_user_not_found)
            "identities.exception.token.invalid" -> context.getString(R.string.error_token_invalid)
            "identities.exception.login.too_many_attempts" -> context.getString(R.string.error_too_many_login_attempts, productName)
            "accounts.exception.invalid.contract.subscription.badge" -> context.getString(R.string.error_invalid_subscription_badge)
            "accounts.exception.already.exist.contract.subscription.badge" -> context.getString(R.string.error_subscription_badge_already_exists)
            "accounts.exception.conflict.account.email.exist" -> context.getString(R.string.error_account_email_exists)
            "accounts.exception.generic" -> context.getString(R.string.error_accounts_generic)
            "identities.exception.email.token.expired" -> context.getString(R.string.error_email_token_expired)
            "identities.exception.email.validation.redirect.failed" -> context.getString(R.string.error_email_validation_redirect_failed)
            "identities.exception.email.validation.done" -> context.getString(R.string.error_email_validation_done)

            "kiwi.exception.customer.insuffisant.credit" -> context.getString(R.string.error_insufficient_credit)
            "kiwi.exception.customer.account.lock" -> context.getString(R.string.error_account_locked)
            "kiwi.exception.customer.account.not.active" -> context.getString(R.string.error_account_not_active)
            "kiwi.exception.customer.no.price" -> context.getString(R.string.error_no_price)
            "kiwi.exception.customer.max.bike" -> context.getString(R.string.error_max_bike, productName)
            "kiwi.exception.customer.cgau.not.valid" -> context.getString(R.string.error_cgau_not_valid, productName)
            "kiwi.exception.customer.paymentmode.not.valid" -> context.getString(R.string.error_payment_mode_not_valid)
            "kiwi.exception.customer.authenticate.time.limit" -> context.getString(R.string.error_authenticate_time_limit)
            "kiwi.exception.customer.insuffisant.right" -> context.getString(R.string.error_insufficient_right)
            "kiwi.exception.customer.rent.time.limit" -> context.getString(R.string.error_rent_time_limit)
            "kiwi.exception.functional.error" -> context.getString(R.string.error_functional)
            "kiwi.exception.no.release.bike" -> context.getString(R.string.error_no_release_bike)
            "kiwi.exception.customer.dayoff" -> context.getString(R.string.error_dayoff)
            "payment.exception" -> context.getString(R.string.error_payment)
            "payment.mode.invalidated.exception" -> context.getString(R.string.error_payment_mode_invalidated)
            "process.exception.generic" -> context.getString(R.string.error_process_generic)
            "process.exception.technical" -> context.getString(R.string.error_process_technical)

            "accounts.exception.notfound.contract.subscription.organism" -> context.getString(R.string.error_subscription_organism_not_found)
            "accounts.exception.badrequest.contract.account.subscription.mail.max.size" -> context.getString(R.string.error_subscription_mail_max_size)
            "badgenumbers.exception.notfound" -> context.getString(R.string.error_badge_number_not_found)
            "stats.exception.stats.not.found" -> context.getString(R.string.error_stats_not_found)

            "role.not.allowed" -> context.getString(R.string.error_role_not_allowed)
            "rewards.exception.locked.account" -> context.getString(R.string.error_rewards_locked_account)
            "rewards.exception.no.valid.subscription" -> context.getString(R.string.error_rewards_no_valid_subscription)
            "accounts.exception.notfound.cgauValid.offer" -> context.getString(R.string.error_cgau_valid_offer_not_found)
            "accounts.exception.notfound.contract.subscription.badge" -> context.getString(R.string.error_subscription_badge_not_found)
            "accounts.exception.notfound.contract.subscription" -> context.getString(R.string.error_subscription_not_found)

            "TempAccesses.exception.notfound" -> context.getString(R.string.error_temp_access_not_found)
            // Known code without a dedicated message: falls back to the default message
            "trips.exception.invalid.customer.credit" -> null
            "trips.exception.invalid.customer.maxBikesRented" -> context.getString(R.string.error_max_bikes_rented)
            "trips.exception.invalid.tripAlreadyRated" -> context.getString(R.string.error_trip_already_rated)

            "accounts.exception.notfound.contract.account.station" -> context.getString(R.string.error_account_station_not_found)
            "accounts.exception.notfound.contract.account" -> context.getString(R.string.error_account_not_found)
            "accounts.exception.notfound.contract.account.subscription.waitingassociation" -> context.getString(R.string.error_waiting_association)
            "accounts.exception.notfound.contract.account.subscription.waitingbinding" -> context.getString(R.string.error_waiting_binding)
            "accounts.exception.notfull.contract.account.station" -> context.getString(R.string.error_account_station_not_full)
            "accounts.exception.notfound.contract.account.subscription.bike" -> context.getString(R.string.error_subscription_bike_not_found)
            else -> null
        }

        // The right side of the elvis runs only when no message was found, so the warning is
        // logged just for fallbacks. That includes the trips credit code mapped to null. The
        // result is null when defaultMessage is null too.
        return message ?: defaultMessage.also {
            Log.w("ApiErrorCodes", "Received unmapped error code '$errorCode'")
        }
    }

    /**
     * Marks the last occurrence of the substring, unlike the other helpers, which mark the first.
     * Indices come from string but are applied to spannable, so both must hold the same text, or
     * the range may land wrong or out of bounds. Example: in "old 5 new 5" with "5", lastIndexOf
     * gives 10 and the span covers 10 to 11.
     */
    fun strikethroughSubstring(
        spannable: SpannableString,
        string: CharSequence,
        stokedSubString: String,
    ): SpannableString {
        val textSpan = StrikethroughSpan()
        val index = string.lastIndexOf(stokedSubString)
        // With no match, the spannable comes back without a new span.
        if (index != -1) {
            spannable.setSpan(
                textSpan,
                index,
                index + stokedSubString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    /**
     * Bolds the first occurrence only. Example: "Bob met Bob" with "Bob" gives index 0 and a span
     * from 0 to 3, and the second Bob stays plain. Calling it again adds another StyleSpan rather
     * than replacing the first.
     */
    fun boldSubstring(
        spannable: SpannableString,
        string: CharSequence,
        boldSubString: String,
    ): SpannableString {
        val textSpan = StyleSpan(Typeface.BOLD)
        val index = string.indexOf(boldSubString)
        if (index != -1) {
            spannable.setSpan(
                textSpan,
                index,
                index + boldSubString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    /**
     * color must be a packed ARGB value, as ForegroundColorSpan expects, not a resource id.
     * Resolve a color resource to its value before calling.
     */
    fun colorSubstring(
        spannable: SpannableString,
        string: CharSequence,
        coloredSubString: String,
        color: Int,
    ): SpannableString {
        val textSpan = ForegroundColorSpan(color)
        val index = string.indexOf(coloredSubString)
        if (index != -1) {
            spannable.setSpan(
                textSpan,
                index,
                index + coloredSubString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    /**
     * Follows the same first-match rule as boldSubstring but uses an italic StyleSpan. Bold and
     * italic spans set by separate calls on overlapping ranges render combined.
     */
    fun italicSubstring(
        spannable: SpannableString,
        string: CharSequence,
        italicSubString: String,
    ): SpannableString {
        val textSpan = StyleSpan(Typeface.ITALIC)
        val index = string.indexOf(italicSubString)
        if (index != -1) {
            spannable.setSpan(
                textSpan, index,
                index + italicSubString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }
}
