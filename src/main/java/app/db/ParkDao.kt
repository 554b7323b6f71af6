/*
 * Room access to stored parks: reads all, counts, and writes lists either strictly or by
 * replacement, with insertAllChecked running a count before delegating to insertAll.
 */
package app.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telmerio.cyclocity.vls.data.source.local.room.entity.OpenDataPark
import io.reactivex.rxjava3.core.Single

@Dao
interface ParkDao {
  @Query("SELECT * FROM parks")
  fun getAll(): Single<List<OpenDataPark>>

  fun insertAllChecked(parks: List<OpenDataPark>): Array<Long> {
    count()
    return insertAll(parks)
  }

  @Insert(onConflict = OnConflictStrategy.ABORT)
  fun insertAll(parks: List<OpenDataPark>): Array<Long>

  /**
   * Unlike insertAll, a row with an existing key is replaced instead of failing the call.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun upsertAll(parks: List<OpenDataPark>): Array<Long>

  @Query("SELECT count(*) FROM parks") fun count(): Int
}
