/*
 * Sends a complaint mail for an account as a multipart form. The complaint type and message are
 * always sent. Optional fields about a subscription, trip, transaction or parking are added only
 * when they are given. Photos are attached as parts the caller has already built.
 */
package app.remote.api

import retrofit.annotations.ApiDefinitions.MultipartForm

import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.email.ComplaintType
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.invoices.Status

import java.util.UUID

import okhttp3.MultipartBody

import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface MailApi {

    @MultipartForm
    @Headers("Accept: multipart/form-data")
    @Multipart
    @POST("/contracts/{contract}/accounts/{accountId}/mail")
    fun sendMail(
            @Path("contract") contractName: String,
            @Path("accountId") accountId: UUID,
            @Part("complaintType") complaintType: ComplaintType,
            @Part("message") message: String,
            @Part("subscriptionId") subscriptionNumber: UUID? = null,
            @Part("tripId") tripNumber: String? = null,
            @Part("transactionId") transactionRef: UUID? = null,
            @Part("amount") transactionAmount: Int? = null,
            @Part("date") transactionDate: String? = null,
            @Part("status") transactionStatus: Status? = null,
            @Part("parkingId") parkId: UUID? = null,
            @Part("parkingNumber") parkNumber: Int? = null,
            @Part("parkingName") parkName: String? = null,
            @Part photos: List<MultipartBody.Part>
    ): io.reactivex.rxjava3.core.Completable

}
