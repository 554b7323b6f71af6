/*
 * Fetches, uploads and deletes documents. Only the fetch is scoped to a contract; upload and
 * delete use the top-level /documents path, and delete selects the document by its id.
 */
package app.remote.api

import retrofit.annotations.ApiDefinitions.MultipartForm
import retrofit.annotations.ApiDefinitions.VersionedDocument

import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.documents.DeprecatedDocument
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.documents.Document

import java.util.UUID

import okhttp3.MultipartBody

import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface DocumentApi {

    @VersionedDocument
    @Headers("Accept: application/vnd.document.v3+json")
    @GET("/contracts/{contract}/assets/{id}")
    fun getDocument(@Path("contract") contract: String, @Path("id") id: UUID): io.reactivex.rxjava3.core.Observable<Document>

    /**
     * Each MultipartBody.Part is added unchanged, so each part carries its own name and body. An
     * empty list leaves the body with no parts, and OkHttp's multipart builder rejects that.
     */
    @MultipartForm
    @Multipart
    @POST("/documents")
    fun createDocument(@Part attachment: List<MultipartBody.Part>): io.reactivex.rxjava3.core.Observable<DeprecatedDocument>

    /**
     * The Completable completes on a successful response and emits no value.
     */
    @DELETE("/documents/{id}")
    fun deleteDocument(@Path("id") id: UUID): io.reactivex.rxjava3.core.Completable

}
