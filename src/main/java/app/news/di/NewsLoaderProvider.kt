/*
 * Exposes the news-loading use case as a single property for injection.
 */
package app.news.di

import app.news.data.GetNewsUseCase

interface NewsLoaderProvider {
    val loadNews: GetNewsUseCase
}
