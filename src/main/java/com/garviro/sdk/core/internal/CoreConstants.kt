/*
 * Holds API configurations and base URLs built lazily from them, so each URL reflects the
 * configuration at its first read.
 */
package com.garviro.sdk.core.internal

import config.ApiConfig

internal object CoreConstants {

  var apiConfig: ApiConfig = ApiConfig.Default()
    private set
  var itinerariesConfig: ApiConfig = ApiConfig.Default()
    private set
  val ITINERARIES_BASE_URL: String by lazy { "https://multi-routers.${itinerariesConfig.domain}/v2/" }
  private val API_BASE_URL: String by lazy { "https://${apiConfig.apiSubdomain}.${apiConfig.domain}/v3.0/" }
}
