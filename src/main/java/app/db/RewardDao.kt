/*
 * Room access to stored rewards: strict and replacing single inserts, a count, and a lookup of the
 * reward with the latest validity end.
 */
package app.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Single
import model.Reward as Reward2

@Dao
interface RewardDao {
  fun insertChecked(reward: Reward2): Long {
    count()
    return insert(reward)
  }

  @Insert(onConflict = OnConflictStrategy.ABORT)
  fun insert(reward: Reward2): Long

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun upsert(reward: Reward2): Long

  /**
   * Sorting by valid_to descending and keeping one row yields the reward ending last; the Single
   * fails when the table is empty.
   */
  @Query("SELECT * FROM rewards ORDER BY valid_to DESC LIMIT 1")
  fun getLast(): Single<Reward2>

  @Query("SELECT count(*) FROM rewards") fun count(): Int
}
