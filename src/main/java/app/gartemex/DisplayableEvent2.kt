/*
 * Joins an event's id, type, nature, optional start and end dates, optional priority flag and
 * stations with its content; only content is publicly readable.
 */
package app.gartemex

import com.telmerio.cyclocity.vls.core.domain.model.gartemex.Nature
import com.telmerio.cyclocity.vls.core.domain.model.gartemex.Type
import java.util.Date
import java.util.UUID

data class DisplayableEvent2(
    private val id: UUID,
    private val type: Type,
    private val nature: Nature,
    private val startDate: Date?,
    private val endDate: Date?,
    private val highPriority: Boolean?,
    private val stations: List<Station2>,
    val content: Content2
)
