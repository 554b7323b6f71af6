/*
 * Lists a contract's defect types filtered by domain, category and active flag. The Accept header
 * asks for version 1 of the defect-type media type.
 */
package app.remote.api

import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.defects.DefectType
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.defects.DefectTypeCategory
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.defects.DefectTypeDomain

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface DefectTypeApi {

    /**
     * None of the three filters is nullable, so every call sends domain, category and active in
     * the query string.
     */
    @Headers("Accept: application/vnd.defect-type.v1+json")
    @GET("/contracts/{contract}/defect-types")
    fun getDefectTypes(@Path("contract") contract: String, @Query("domain") domain: DefectTypeDomain, @Query("category") category: DefectTypeCategory, @Query("active") isActive: Boolean): io.reactivex.rxjava3.core.Observable<List<DefectType>>

}
