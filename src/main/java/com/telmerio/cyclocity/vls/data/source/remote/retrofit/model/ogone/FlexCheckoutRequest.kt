/*
 * Builds the signed field map for a flex checkout request. Each setter stores one dotted key, and
 * build signs whatever has been set under SHASIGNATURE.SHASIGN before it wraps the map. The
 * constructor is private, so instances come only from Builder.build.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.ogone

import java.util.UUID

class FlexCheckoutRequest private constructor(maps: Map<String, String>) :
  AbstractOgoneRequest(maps) {

  class Builder : AbstractBuilder() {

    companion object {
      const val ACCOUNT_PSPID = "ACCOUNT.PSPID"
      const val ALIAS_ALIASID = "ALIAS.ALIASID"
      const val ALIAS_STOREPERMANENTLY = "ALIAS.STOREPERMANENTLY"
      const val CARD_BRAND = "CARD.BRAND"
      const val CARD_PAYMENTMETHOD = "CARD.PAYMENTMETHOD"
      const val SHASIGNATURE_SHASIGN = "SHASIGNATURE.SHASIGN"
      const val LAYOUT_LANGUAGE = "LAYOUT.LANGUAGE"
      const val PARAMETERS_ACCEPTURL = "PARAMETERS.ACCEPTURL"
      const val PARAMETERS_EXCEPTIONURL = "PARAMETERS.EXCEPTIONURL"
    }

    fun acceptUrl(url: String): Builder {
      return put(PARAMETERS_ACCEPTURL, url)
    }

    fun aliasId(uuid: UUID): Builder {
      return put(ALIAS_ALIASID, uuid.toString())
    }

    /**
     * A null brand leaves the field out entirely, so it also stays out of the signature.
     */
    fun cardBrand(cardBrand: CardBrand?): Builder {
      return if (cardBrand == null) {
        this
      } else {
        put(CARD_BRAND, cardBrand.value)
      }
    }

    fun cardPayMethod(payMethod: PaymentMethod): Builder {
      return put(CARD_PAYMENTMETHOD, payMethod.name)
    }

    fun exceptionUrl(url: String): Builder {
      return put(PARAMETERS_EXCEPTIONURL, url)
    }

    fun language(language: String): Builder {
      return put(LAYOUT_LANGUAGE, language)
    }

    fun pspId(pspId: String): Builder {
      return put(ACCOUNT_PSPID, pspId)
    }

    fun storePermanently(storePermanently: Boolean): Builder {
      // The flag is sent as Y or N, the same letter that FlexCheckoutResponse checks when it reads
      // the value back.
      return put(ALIAS_STOREPERMANENTLY, if (storePermanently) "Y" else "N")
    }

    override fun build(passphrase: String): FlexCheckoutRequest {
      // The request wraps the builder's own map, so any put on this builder afterwards also
      // changes the request that was already built.
      return FlexCheckoutRequest(sign<Builder>(SHASIGNATURE_SHASIGN, passphrase).maps)
    }
  }
}
