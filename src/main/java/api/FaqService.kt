/*
 * Searches a contract's FAQs with a POST, so the FaqsCriterias filter can travel as a request body
 * instead of query parameters. The matches come back as a list.
 */
package api

import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.faqs.Faq
import com.telmerio.cyclocity.vls.core.data.source.remote.retrofit.model.faqs.FaqsCriterias
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.Path
import retrofit2.http.POST

interface FaqService {

    @POST("/contracts/{contract}/faqs/search")
    fun searchFaqs(
        @Path("contract") contract: String,
        @Body criterias: FaqsCriterias
    ): Observable<List<Faq>>
}
