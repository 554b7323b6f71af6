/*
 * Fetches the Contract identified by its name, the same kind of string the other services put in
 * their contract path segment.
 */
package api

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.contract.Contract
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Path

interface ContractService {

    @GET("/contracts/{contract}")
    fun getContract(@Path("contract") contract: String): Observable<Contract>
}
