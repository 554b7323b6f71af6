/*
 * Keeps Reward rows, each tying a contract and an account to a balance and an auto-spend flag, and
 * reads back the newest one. Two adapters share one INSERT OR REPLACE statement whose id slot goes
 * through nullif. An id of 0 therefore asks SQLite for a fresh id, while any other id writes over
 * that row. insert and upsert differ only in which adapter receives the reward. getLast is a
 * deferred Single over a single row, and count is a blocking query.
 */
package app.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telmerio.cyclocity.vls.data.source.local.room.Converters;

import io.reactivex.rxjava3.core.Single;

import model.Reward;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Room-style DAO for the Reward table (RewardDao_Impl), written in the shape Room generates. The
 * last reward is the one with the highest id, since ids are AUTOINCREMENT.
 */
public final class RewardDaoImpl implements RewardDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<Reward> rewardInsertionAdapter;

    /**
     * Same statement and bindings as rewardInsertionAdapter; upsert goes through this one.
     */
    private final EntityInsertionAdapter<Reward> rewardUpsertionAdapter;

    private final Converters converters = new Converters();

    public RewardDaoImpl(RoomDatabase database) {
        this.database = database;
        this.rewardInsertionAdapter = new EntityInsertionAdapter<Reward>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a bound id of 0 into NULL, so SQLite assigns a new id; for
                // example, with rows 1 to 5 stored, a reward with id 0 gets a new id above any
                // used before, such as 6, while a reward with id 3 replaces row 3.
                return "INSERT OR REPLACE INTO `Reward` (`id`,`contract`,`accountId`,`balance`,`autoSpend`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Reward value) {
                // The id is bound as it is; the SQL, not this code, turns 0 into NULL.
                stmt.bindLong(1, value.getId());
                if (value.getContract() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getContract());
                }
                final String _tmp = converters.fromUuid(value.getAccountId());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
                // balance and autoSpend are primitives and are never NULL; autoSpend is stored as
                // 1 or 0.
                stmt.bindLong(4, value.getBalance());
                final int _tmp_1 = value.getAutoSpend() ? 1 : 0;
                stmt.bindLong(5, _tmp_1);
            }
        };
        this.rewardUpsertionAdapter = new EntityInsertionAdapter<Reward>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Reward` (`id`,`contract`,`accountId`,`balance`,`autoSpend`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Reward value) {
                stmt.bindLong(1, value.getId());
                if (value.getContract() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getContract());
                }
                final String _tmp = converters.fromUuid(value.getAccountId());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
                stmt.bindLong(4, value.getBalance());
                final int _tmp_1 = value.getAutoSpend() ? 1 : 0;
                stmt.bindLong(5, _tmp_1);
            }
        };
    }

    @Override
    public long insert(final Reward reward) {
        this.database.assertNotSuspendingTransaction();
        // The insert runs in its own transaction, which is committed only if insertAndReturnId
        // returns normally.
        this.database.beginTransaction();
        try {
            // The row id of the written row; for an id of 0, this is the id SQLite just assigned.
            long _result = this.rewardInsertionAdapter.insertAndReturnId(reward);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Behaves the same as insert, since its adapter runs the same statement; a reward with an
     * existing id replaces that row either way.
     */
    @Override
    public long upsert(final Reward reward) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            long _result = this.rewardUpsertionAdapter.insertAndReturnId(reward);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Single<Reward> getLast() {
        // DESC with LIMIT 1 returns at most one row, so the cursor below is read once and never
        // looped.
        final String _sql = "SELECT * FROM Reward ORDER BY id DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Deferred: the query runs only on subscription, and again on each later one.
        return RxRoom.createSingle(new Callable<Reward>() {
            @Override
            public Reward call() throws Exception {
                final Cursor _cursor = DBUtil.query(RewardDaoImpl.this.database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfContract = CursorUtil.getColumnIndexOrThrow(_cursor, "contract");
                    final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
                    final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
                    final int _cursorIndexOfAutoSpend = CursorUtil.getColumnIndexOrThrow(_cursor, "autoSpend");
                    final Reward _result;
                    if (_cursor.moveToFirst()) {
                        // id, balance and autoSpend are read without NULL checks, because the
                        // write side always binds them.
                        final int _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpContract = _cursor.isNull(_cursorIndexOfContract) ? null : _cursor.getString(_cursorIndexOfContract);
                        // accountId goes through toUuid, and a NULL column is passed on as null.
                        final UUID _tmpAccountId = converters.toUuid(_cursor.isNull(_cursorIndexOfAccountId) ? null : _cursor.getString(_cursorIndexOfAccountId));
                        final int _tmpBalance = _cursor.getInt(_cursorIndexOfBalance);
                        final boolean _tmpAutoSpend = _cursor.getInt(_cursorIndexOfAutoSpend) != 0;
                        _result = new Reward(_tmpId, _tmpContract, _tmpAccountId, _tmpBalance, _tmpAutoSpend);
                    } else {
                        _result = null;
                    }
                    // An empty table ends the Single with EmptyResultSetException instead of
                    // emitting null, so a store with no reward reaches subscribers as that error.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // Closed on every path, including the exception thrown just above.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Released only when the Callable is finalized, because each subscription reuses
                // the statement.
                _statement.release();
            }
        });
    }

    /**
     * Unlike getLast, count blocks on the calling thread and returns a plain int.
     */
    @Override
    public int count() {
        final String _sql = "SELECT count(*) FROM Reward";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // count(*) always gives one row, so an empty table yields 0; the fallback 0 covers a
            // cursor with no row.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists no converters that must be supplied from outside; this DAO creates its own Converters
     * in a field.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
