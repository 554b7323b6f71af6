/*
 * Resolves the interactor input to a code through FaqCodeResolver and returns FaqService.getAll
 * for that code unchanged, adding no caching or mapping of its own.
 */
package app.faq2

import app.faq.FaqCodeResolver
import app.faq.FaqInteractor
import app.service.FaqService
import com.telmerio.cyclocity.vls.core.domain.model.faqs.Faq
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class FaqProvider @Inject constructor(
    private val repository: FaqService
) : FaqInteractor {

    private val inputMapper = FaqCodeResolver

    override fun execute(input: FaqInteractor.Input): Observable<List<Faq>> {
        return repository.getAll(inputMapper.resolveCode(input))
    }
}
