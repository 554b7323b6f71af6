/*
 * Immutable defect-type record: id, rating, order, code and electric-bike flag.
 */
package defects

import java.util.UUID

data class DefectType(
        val id: UUID,
        val rating: Int,
        val order: Int,
        val cdrCode: String,
        val isElectricBike: Boolean
)
