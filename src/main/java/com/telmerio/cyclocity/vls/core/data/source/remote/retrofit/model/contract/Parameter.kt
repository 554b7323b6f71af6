/*
 * Holds a setting's name, value and default value, all initially null.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.contract

class Parameter {
  var name: String? = null
  var value: String? = null
  var defaultValue: String? = null
}
