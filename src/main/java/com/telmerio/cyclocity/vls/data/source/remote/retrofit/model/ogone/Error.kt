/*
 * Carries five nullable integer codes, any of which may be absent.
 */
package com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.ogone

data class Error(
    val ncCode: Int?,
    val ncErrorCardNo: Int?,
    val ncErrorCN: Int?,
    val ncErrorCVC: Int?,
    val ncErrorED: Int?
)
