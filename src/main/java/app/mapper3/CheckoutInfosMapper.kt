/*
 * Converts a remote checkout payload into the domain CheckoutInfos by copying its id and redirect
 * URL unchanged.
 */
package app.mapper3

import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.pay.CheckoutInfos as CheckoutInfosDto
import com.telmerio.cyclocity.vls.domain.model.pay.CheckoutInfos

object CheckoutInfosMapper {

    fun toCheckoutInfos(dto: CheckoutInfosDto) =
        CheckoutInfos(
            id = dto.id,
            redirectUrl = dto.redirectUrl
        )
}
