/*
 * Copies news items between the domain model and the local news rows, keeping the order of the
 * list.
 */
package app.mapper2

import com.telmerio.cyclocity.vls.domain.model.news.News
import model.News as News2

/**
 * Maps news between the domain model and the rows of the local news table, field for field.
 */
object NewsEntityMapper {

    /**
     * The seven fields are passed by position, so the two constructors must declare them in the
     * same order.
     */
    fun toNews(entities: List<News2>): List<News> = entities.map {
        News(it.id, it.lastModified, it.author, it.highPriority, it.title, it.description, it.image)
    }

    fun toEntities(news: List<News>): List<News2> = news.map {
        News2(it.id, it.lastModified, it.author, it.highPriority, it.title, it.description, it.image)
    }
}
