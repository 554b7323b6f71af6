/*
 * Declares a use case contract that maps a content type and a refresh flag to an Observable of
 * content lists.
 */
package contents

import app.content.Content as LocalizedContent
import com.telmerio.cyclocity.vls.domain.model.contents.ContentType
import io.reactivex.rxjava3.core.Observable
import usecase.UseCase

interface ContentListUseCase : UseCase<ContentListUseCase.ContentListInput, Observable<List<LocalizedContent>>> {

    data class ContentListInput(val contentType: ContentType, val refresh: Boolean)
}
