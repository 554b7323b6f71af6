/*
 * Names a feature, whether it is active, and its optional Parameter.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.contract

class Feature {
  var name: String? = null
  var active: Boolean = false
  var description: String? = null
  var parameter: Parameter? = null
}
