/*
 * Builds domain news entries from a parsed RSS feed, one per channel item, in feed order.
 */
package app.mapper3

import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.rss.Item
import com.telmerio.cyclocity.vls.data.source.remote.retrofit.model.rss.Rss
import com.telmerio.cyclocity.vls.domain.model.news.News
import java.text.ParseException
import java.util.UUID
import app.utils.DateTimeParser

object NewsMapper {

    /**
     * UUID.fromString throws on a guid that is not in UUID form. A missing pubDate gives a null
     * date and skips parsing, and the fourth argument is always false.
     */
    @Throws(ParseException::class)
    fun toNews(dto: Item) =
            News(
                    UUID.fromString(dto.guid),
                    dto.pubDate?.let { DateTimeParser.parseDateTime(it) },
                    dto.author,
                    false,
                    dto.title,
                    dto.description,
                    dto.enclosure?.url
            )

    /**
     * An exception from any single item aborts the whole list.
     */
    @Throws(ParseException::class)
    fun toNewsList(dto: Rss) = dto.channel.items.map { toNews(it) }
}
