/*
 * Room access to stored news items: reads all as a Single, bulk inserts that abort on conflicts,
 * and counts rows.
 */
package app.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Single
import model.News as News2

@Dao
interface NewsDao {
  @Query("SELECT * FROM news")
  fun getAll(): Single<List<News2>>

  /**
   * Runs the count query, then inserts; the returned IDs are those of insertAll, one per item.
   */
  fun insertAllChecked(news: List<News2>): Array<Long> {
    count()
    return insertAll(news)
  }

  @Insert(onConflict = OnConflictStrategy.ABORT)
  fun insertAll(news: List<News2>): Array<Long>

  @Query("SELECT count(*) FROM news") fun count(): Int
}
