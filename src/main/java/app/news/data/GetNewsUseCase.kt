package app.news.data

import com.telmerio.cyclocity.vls.domain.model.news.News
import fo.m_2
import usecase.UseCase

/**
 * Loads the news list; the input flag asks for a refresh rather than any earlier result.
 */
interface GetNewsUseCase : UseCase<GetNewsUseCase.Input, m_2<List<News>>> {
    data class Input(val refresh: Boolean)
}
