/*
 * Four platform constants; by default Jackson maps each to its exact name.
 */
package com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model

enum class Platform { WEB, MOBILE, TERMINAL, PRIVATE }
