/*
 * Use case that takes a refresh flag and emits lists of News through an Observable.
 */
package app.news.data

import com.telmerio.cyclocity.vls.domain.model.news.News
import io.reactivex.rxjava3.core.Observable
import usecase.UseCase

interface GetNewsUseCase : UseCase<GetNewsUseCase.Input, Observable<List<News>>> {
    data class Input(val refresh: Boolean)
}
