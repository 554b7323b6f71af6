/*
 * Copies remote defect type records field by field into the domain defect type, one at a time or
 * as an order-preserving list.
 */
package app.mapper3

import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.defects.DefectType
import defects.DefectType as DefectType2

object DefectTypeMapper {

    fun mapDefectTypes(dto: List<DefectType>): List<DefectType2> {
        return dto.map { mapDefectType(it) }
    }

    fun mapDefectType(dto: DefectType): DefectType2 {
        return DefectType2(
            dto.id,
            dto.rating,
            dto.order,
            dto.cdrCode,
            dto.isElectricBike
        )
    }
}
