/*
 * Checks the Room database under Robolectric: the tables it opens with, that the reward DAO
 * returns the latest of two rows and counts both, and that resetTables leaves the sponsoring
 * lookup with no row. Every DAO call goes through offMain, which runs the block on an RxJava io
 * thread and blocks the test thread until the result arrives. The calls therefore run one after
 * another, in the order the test makes them.
 */
package app.data

import android.app.Application
import androidx.room.rxjava3.EmptyResultSetException
import org.robolectric.RuntimeEnvironment
import com.telmerio.cyclocity.vls.data.source.local.room.VLSDatabase
import com.telmerio.cyclocity.vls.data.source.local.room.entity.Sponsoring
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import model.Reward
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date
import java.util.UUID

/** The database opens with the schema VLSDatabase_Impl creates, and its DAOs write and read it back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VLSDatabaseTest {

    /**
     * Obtained through VLSDatabase.getDatabase with the Robolectric application as context when
     * the test instance is created, before any test body runs.
     */
    private val database = VLSDatabase.getDatabase(RuntimeEnvironment.getApplication())

    /** Room refuses the main thread; the app runs its DAO calls on a worker too. */
    private fun <T : Any> offMain(block: () -> T): T = Single.fromCallable(block).subscribeOn(Schedulers.io()).blockingGet()

    @Test
    fun opensWithTheEightTables() {
        val tables = offMain {
            // Reads table names straight from sqlite_master through the open helper. use closes
            // the cursor, and generateSequence stops at the first null, which comes when
            // moveToNext returns false.
            database.openHelper.readableDatabase.query("SELECT name FROM sqlite_master WHERE type = 'table'").use { c ->
                generateSequence { if (c.moveToNext()) c.getString(0) else null }.toSet()
            }
        }
        // containsAll rather than equality, so extra tables such as Room's own bookkeeping ones do
        // not fail the check.
        assertTrue(tables.containsAll(listOf("Account", "Alert", "OpenDataStation", "News", "Reward", "OpenDataPark", "Document", "Sponsoring")))
    }

    @Test
    fun theLastRewardWrittenIsReadBack() {
        val accountId = UUID.randomUUID()
        // Two rows for the same account, both with id 0; the second one, balance 25 with autoSpend
        // true, is the one getLast must return.
        offMain { database.getRewardDao().insert(Reward(0, "luxembourg", accountId, 10, false)) }
        offMain { database.getRewardDao().insert(Reward(0, "luxembourg", accountId, 25, true)) }

        val last = offMain { database.getRewardDao().getLast().blockingGet() }

        assertEquals(25, last.balance)
        assertEquals(accountId, last.accountId)
        assertTrue(last.autoSpend)
        // A count of 2 shows both inserts were kept as separate rows, so the second did not
        // replace the first.
        assertEquals(2, offMain { database.getRewardDao().count() })
    }

    @Test
    fun aMissingRowFailsTheSingleAndResetEmptiesTheAccountTables() {
        val documentId = UUID.randomUUID()
        offMain { database.getSponsoringDao().insert(Sponsoring(1, "luxembourg", Sponsoring.Platform.MOBILE, Sponsoring.Type.WELCOME_IMAGE, documentId, true, Date(0), Date(0))) }
        assertEquals(documentId, offMain { database.getSponsoringDao().findByContractAndType("luxembourg", Sponsoring.Type.WELCOME_IMAGE).blockingGet() }.documentId)

        offMain { database.resetTables() }

        // After the reset, blockingGet rethrows the Single's error and runCatching captures it. It
        // must be Room's EmptyResultSetException, not a null result.
        val error = runCatching { offMain { database.getSponsoringDao().findByContractAndType("luxembourg", Sponsoring.Type.WELCOME_IMAGE).blockingGet() } }.exceptionOrNull()
        assertTrue(error is EmptyResultSetException)
    }
}
