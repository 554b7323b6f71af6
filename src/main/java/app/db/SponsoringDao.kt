/*
 * Room access to sponsorings: a strict insert, a count, a bulk delete and a lookup by contract and
 * type together.
 */
package app.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telmerio.cyclocity.vls.data.source.local.room.entity.Sponsoring
import io.reactivex.rxjava3.core.Single

@Dao
interface SponsoringDao {
  @Insert(onConflict = OnConflictStrategy.ABORT)
  fun insert(sponsoring: Sponsoring): Long

  /**
   * Both conditions must hold; if several rows match, only one is emitted, and if none match, the
   * Single fails.
   */
  @Query("SELECT * FROM sponsorings"
      + " WHERE sponsoring_contract_id = :contract"
      + " AND sponsoring_type = :type")
  fun findByContractAndType(contract: String, type: Sponsoring.Type): Single<Sponsoring>

  @Query("SELECT count(*) FROM sponsorings") fun count(): Int

  @Query("DELETE FROM Sponsoring") fun deleteAll(): Int
}
