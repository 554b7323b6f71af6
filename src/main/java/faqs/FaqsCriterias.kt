package faqs

import com.telmerio.cyclocity.vls.core.domain.model.faqs.Code
import java.util.UUID

/**
 * FAQ criterias
 */
data class FaqsCriterias(
    val topicId: UUID? = null,
    val language: String? = null,
    val code: Code? = null
)
