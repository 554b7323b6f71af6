/*
 * Exposes a GetNewsUseCase as a property, so consumers depend on this small interface.
 */
package news.detail

import app.news.data.GetNewsUseCase

interface LoadNewsProvider {
    val loadNews: GetNewsUseCase
}
