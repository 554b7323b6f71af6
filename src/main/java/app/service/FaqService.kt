/*
 * Declares fetching the FAQ list for a given Code value, as an Observable.
 */
package app.service

import com.telmerio.cyclocity.vls.core.domain.model.faqs.Code
import com.telmerio.cyclocity.vls.core.domain.model.faqs.Faq

interface FaqService {
    fun getAll(code: Code, refresh: Boolean = true): io.reactivex.rxjava3.core.Observable<List<Faq>>
}
