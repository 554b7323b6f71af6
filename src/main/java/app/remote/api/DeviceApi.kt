/*
 * Registers or unregisters a device for an account under a contract. Both calls send a Device body
 * to the same path and differ only in HTTP method.
 */
package app.remote.api

import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.messages.Device

import java.util.UUID

import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface DeviceApi {

    @Headers("Content-Type: application/vnd.message.v2+json")
    @POST("/contracts/{contract}/accounts/{accountId}/devices")
    fun addDevice(@Path("contract") contract: String, @Path("accountId") accountId: UUID, @Body device: Device): io.reactivex.rxjava3.core.Observable<Device>

    @Headers("Content-Type: application/vnd.message.v2+json")
    @HTTP(method = "DELETE", path = "/contracts/{contract}/accounts/{accountId}/devices", hasBody = true)
    fun removeDevice(@Path("contract") contract: String, @Path("accountId") accountId: UUID, @Body device: Device): io.reactivex.rxjava3.core.Observable<Device>

}
