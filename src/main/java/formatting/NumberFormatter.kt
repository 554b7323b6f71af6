/*
 * Builds a DecimalFormat pattern per call from the precision and the trailing-zero flag.
 */
package formatting

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Numbers shown to the rider, in the device's locale: [precision] decimals, which are dropped
 * when zero unless [keepTrailingZero] is set (1.50 or 1.5).
 */
object NumberFormatter {

    fun format(value: Number, precision: Int, keepTrailingZero: Boolean): String {
        // Precision 2 gives "00" or "##": 1.5 prints 1.50 or 1.5, and 2.0 prints 2.00 or 2; a
        // negative precision makes repeat throw.
        val decimals = (if (keepTrailingZero) "0" else "#").repeat(precision)
        val pattern = if (precision > 0) "0.$decimals" else "0"
        // Separators follow the default locale, and DecimalFormat rounds half-even: 0.125 at
        // precision 2 gives 0.12.
        return DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.getDefault())).format(value.toDouble())
    }
}
