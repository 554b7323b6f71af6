/*
 * Copies a remote API error into the domain Error model field by field.
 */
package app.mapper4

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.internal.ApiError
import com.telmerio.cyclocity.vls.core.domain.model.Error

object ErrorMapper {

    /**
     * The code, message and defaultMessage fields are passed through without defaults.
     */
    fun toDomainError(dto: ApiError): Error {
        return Error(
            code = dto.code,
            message = dto.message,
            defaultMessage = dto.defaultMessage
        )
    }

}
