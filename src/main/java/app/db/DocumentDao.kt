/*
 * Room access to stored documents: an insert that throws on a key conflict and returns the new row
 * ID, and a lookup by UUID.
 */
package app.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Single
import java.util.UUID
import model.Document as Document2

@Dao
interface DocumentDao {
  @Insert(onConflict = OnConflictStrategy.ABORT)
  fun insert(document: Document2): Long

  @Query("SELECT * FROM documents WHERE id = :id")
  fun findById(id: UUID): Single<Document2>
}
