package faqs

/**
 * FAQ content domain representation
 */
data class Content (
    val question: String?,
    val response: String?,
    val language: String?
)
