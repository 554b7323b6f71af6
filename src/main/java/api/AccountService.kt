package api

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.Account
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.AccountCgausValidated
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.AccountEligibleOffer
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.Alert
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.CompleteAccount
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.PatchAccount
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.account.PaymentInfos
import fo.a_2
import fo.m_2
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.Path
import java.util.UUID

interface AccountService {

    @Headers("Accept: application/vnd.account.v4+json")
    @GET("/contracts/{contract}/accounts/{accountId}")
    fun getAccount(
        @Path("contract") contract: String,
        @Path("accountId") accountId: UUID
    ): m_2<Account>

    @Headers("Accept: application/vnd.account.v4+json")
    @GET("/contracts/{contract}/accounts/{accountId}/cgau")
    fun getAccountCgau(
        @Path("contract") contract: String,
        @Path("accountId") accountId: UUID
    ): m_2<AccountCgausValidated>

    @Headers("Accept: application/vnd.account.v4+json")
    @GET("/contracts/{contract}/accounts/{accountId}/offerGroups/{group}/offers")
    fun getEligibleOffers(
        @Path("contract") contract: String,
        @Path("accountId") accountId: UUID,
        @Path("group") group: Long
    ): m_2<List<AccountEligibleOffer>>

    @Headers("Content-Type: application/vnd.account.v4+json")
    @PATCH("/contracts/{contract}/accounts/{accountId}")
    fun patchAccount(
        @Path("contract") contract: String,
        @Path("accountId") accountId: UUID,
        @Body patchAccount: PatchAccount
    ): m_2<Account>

    @Headers("Accept: application/json")
    @GET("/contracts/{contract}/accounts/{email}/id")
    fun getAccountIdByEmail(
        @Path("contract") contract: String,
        @Path("email") email: String
    ): m_2<UUID>

    @Headers("Accept: application/vnd.payment.v3+json")
    @GET(" /contracts/{contract}/accounts/{accountId}/payment")
    fun getPaymentInfos(
        @Path("contract") contract: String,
        @Path("accountId") accountId: UUID
    ): m_2<PaymentInfos>

    @Headers("Accept: application/vnd.account.v4+json")
    @GET("/contracts/{contract}/accounts/{accountId}/alerts")
    fun getAlerts(
        @Path("contract") contract: String,
        @Path("accountId") accountId: UUID
    ): m_2<List<Alert>>

    @Headers("Content-Type: application/vnd.account.v4+json")
    @PATCH("/contracts/{contract}/accounts/{accountId}")
    fun updateAccount(
        @Path(value = "contract") contract: String,
        @Path(value = "accountId") accountId: UUID,
        @Body completeAccount: CompleteAccount
    ): m_2<Account>

    @Headers("Content-Type: application/vnd.account.v4+json")
    @DELETE("/contracts/{contract}/accounts/{accountId}")
    fun deleteAccount(
        @Path("contract") contract: String,
        @Path("accountId") accountId: UUID
    ): a_2

}
