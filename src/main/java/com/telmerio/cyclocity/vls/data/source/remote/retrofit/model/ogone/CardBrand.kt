/*
 * Each constant carries the exact brand text written under CARD.BRAND.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.ogone

enum class CardBrand(val value: String) {
  VISA("VISA"), MASTER_CARD("MasterCard")
}
