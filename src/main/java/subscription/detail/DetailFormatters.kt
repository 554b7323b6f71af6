/*
 * Formatters.Default always returns the same DetailFormatters object. Its two functions pass date
 * and currency formatting to the nested formatters of Formatters unchanged.
 */
package subscription.detail

import app.utils.Formatters
import java.util.Date

/** The formatters the subscription detail screens reach as Formatters.Default. */
internal val Formatters.Default: DetailFormatters get() = DetailFormatters

internal object DetailFormatters {

    fun formatDate(date: Date, format: String): String = Formatters.DateFormatters.formatDate(date, format)

    fun formatCurrency(amount: Double): String = Formatters.DisplayFormatters.formatCurrency(amount)
}
