package rxcache

/**
 *
 * An options data class for callers to specify; only refresh, share & autoDispose
 *
 */
data class CacheOptions(
    val refresh: Boolean = true,
    val share: Boolean = true,
    val autoDispose: Boolean = false,
) {
    override fun toString(): String {
        return "RxCacheOptions(refresh=$refresh, share=$share, autoDispose=$autoDispose)"
    }
}
