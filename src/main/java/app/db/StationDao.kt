/*
 * Room access to locally stored stations. The pruneStale method syncs them in one transaction: it
 * reads the current rows, inserts the given list and deletes rows whose id is absent from that
 * list. Other methods read rows synchronously or as a Single, look up by id, and insert, replace
 * or delete lists.
 */
package app.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.telmerio.cyclocity.vls.data.source.local.room.entity.OpenDataStation
import io.reactivex.rxjava3.core.Single

/**
) `DAO` for [OpenDataStation].
)*/
@Dao
interface StationDao {
  @Query("SELECT * FROM bicing_stations")
  fun getAllSync(): List<OpenDataStation>

  @Query("SELECT * FROM bicing_stations")
  fun getAll(): Single<List<OpenDataStation>>

  @Insert(onConflict = OnConflictStrategy.ABORT)
  fun insertAll(stations: List<OpenDataStation>): Array<Long>

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun upsertAll(stations: List<OpenDataStation>): Array<Long>

  @Query("SELECT * FROM bicing_stations WHERE OpenDataStationLocation.id IN (:ids)")
  fun findByIds(ids: List<Long>): Single<List<OpenDataStation>>

  @Insert(onConflict = OnConflictStrategy.ABORT)
  fun insert(station: OpenDataStation): Long

  @Delete
  fun delete(stations: List<OpenDataStation>): Int

  /**
  ) Removes all of the locally stored stations that are not present in the given [stations].
  )
  ) @param [stations] NOT NULL required parameter
  )*/
  @Transaction
  fun pruneStale(stations: List<OpenDataStation>): Array<Long> {
    // The snapshot is taken before inserting, so the filter below weighs only rows that existed
    // beforehand.
    val localStations = getAllSync()
    val newStations = insertAll(stations)
    // For example, local ids 1 and 2 with given id 3: 3 is inserted, and 1 and 2 are deleted. An
    // empty list deletes every local row.
    delete(localStations.filter { station -> stations.none { it.id == station.id }})
    return newStations
  }

  @Query("SELECT * FROM bicing_stations WHERE OpenDataStationLocation.id = :id LIMIT 1")
  fun findById(id: Long): Single<OpenDataStation>
}
