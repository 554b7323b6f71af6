/*
 * Fetches the FAQ list for one code from the remote FAQ service and caches it. The first
 * configured language and the code become search criteria through the mapper. The response is
 * mapped to domain FAQs on the network scheduler, and the stream, key and refresh flag are handed
 * to cached.
 */
package app.repository2

import app.behavior.AppBehavior
import app.mapper4.FaqMapper
import app.mvp.SchedulerProvider
import app.service.FaqService as FaqsRepository
import api.FaqService
import com.telmerio.cyclocity.vls.core.domain.model.faqs.Code
import com.telmerio.cyclocity.vls.core.domain.model.faqs.Faq
import faqs.FaqsCriterias as FaqsCriterias2
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import rxcache.CachedRequests.cached

class FaqsRepositoryImpl @Inject constructor(
    private val behavior: AppBehavior, private val api: FaqService, private val schedulers: SchedulerProvider
): FaqsRepository {

    private val mapper = FaqMapper

    override fun getAll(code: Code, refresh: Boolean): Observable<List<Faq>> {
        // The key holds both code and language, so each code and language has its own
        // entry. first() throws when languages is empty.
        val language = behavior.languages.first()
        return cached(api.searchFaqs(behavior.contractName, mapper.toFaqsCriterias(FaqsCriterias2(language = language, code = code)))
                          .map(mapper::toDomainFaqs).subscribeOn(schedulers.net), "FaqsService/get/$code/$language",
                      refresh)
    }
}
