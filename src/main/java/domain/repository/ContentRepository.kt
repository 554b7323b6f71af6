package domain.repository

import app.content.Content as LocalizedContent
import com.telmerio.cyclocity.vls.domain.model.contents.ContentType
import io.reactivex.rxjava3.core.Observable

/**
 * Abstraction layer over the contents cache and remote sources.
 */
interface ContentRepository {

    /**
     * @param contentType see [ContentType]
     * @param refresh get data from remote server if `true`
     *
     * @return all the contents matching the given type
     */
    fun getContents(
        contentType: ContentType,
        refresh: Boolean
    ): Observable<List<LocalizedContent>>
}
