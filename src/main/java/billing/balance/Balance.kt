/*
 * Holds the amounts due and credit, plus a private amount due to control.
 */
package billing.balance

data class Balance(
    val due: Double,
    private val dueToControl: Double,
    val credit: Double
)
