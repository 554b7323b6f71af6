package api

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.contract.Contract
import fo.m_2
import retrofit2.http.GET
import retrofit2.http.Path

interface ContractService {

    @GET("/contracts/{contract}")
    fun getContract(@Path("contract") contract: String): m_2<Contract>
}
