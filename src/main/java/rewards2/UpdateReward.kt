package rewards2

/**
 * [Reward] settings for update
 */
data class UpdateReward(
    val autoSpend: Boolean? = null
)
