/*
 * Room data access for stored accounts and alerts. It provides inserts that throw on key
 * conflicts, update, delete and lookup of an account by UUID, and bulk reads, deletes and counts.
 */
package app.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.telmerio.cyclocity.vls.data.source.local.room.entity.Account
import com.telmerio.cyclocity.vls.data.source.local.room.entity.Alert
import io.reactivex.rxjava3.core.Single
import java.util.UUID

/**
) Account-related [Dao]
)*/
@Dao
interface AccountDao {
  /**
   * ABORT makes a key conflict throw and leaves the existing row untouched; on success the new row
   * ID is returned.
   */
  @Insert(onConflict = OnConflictStrategy.ABORT)
  fun insert(account: Account): Long

  @Update fun update(account: Account): Int
  /**
   * Returns the number of rows removed, so 0 means no account had this id.
   */
  @Query("DELETE FROM accounts WHERE id = :id") fun deleteById(id: UUID): Int

  @Query("SELECT * FROM accounts WHERE id = :id")
  fun findById(id: UUID): Single<Account>

  @Insert(onConflict = OnConflictStrategy.ABORT)
  fun insertAlerts(alerts: List<Alert>): Array<Long>

  @Query("SELECT * FROM alerts") fun observeAlerts(): Single<List<Alert>>
  @Query("DELETE FROM accounts") fun deleteAll(): Int
  @Query("DELETE FROM Alert") fun deleteAlerts(): Int
  @Query("SELECT count(*) FROM accounts") fun count(): Int
}
