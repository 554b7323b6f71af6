/*
 * Serves the content-list use case by handing the input's content type and refresh flag to the
 * content repository and returning its observable list unchanged.
 */
package contents2

import app.content.Content as LocalizedContent
import contents.ContentListUseCase
import domain.repository.ContentRepository
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class ContentsInteractor @Inject constructor(
        private val contentsRepository: ContentRepository
) : ContentListUseCase {

    override fun execute(input: ContentListUseCase.ContentListInput): Observable<List<LocalizedContent>> {
        return contentsRepository.getContents(input.contentType, input.refresh)
    }
}
