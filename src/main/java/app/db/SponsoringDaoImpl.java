/*
 * Stores, clears, looks up and counts Sponsoring rows through Room. The insertion adapter and the
 * delete statement are built once in the constructor and reused. Writes convert each field to a
 * column value through the shared Converters, and reads convert the columns back. insert and
 * deleteAll each run in their own transaction on the calling thread. findByContractAndType only
 * binds its arguments when called; the query runs each time the returned Single is subscribed, and
 * it fails when no row matches. count blocks the caller until the count is read.
 */
package app.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telmerio.cyclocity.vls.data.source.local.room.Converters;
import com.telmerio.cyclocity.vls.data.source.local.room.entity.Sponsoring;

import io.reactivex.rxjava3.core.Single;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Room-style DAO for the Sponsoring table (SponsoringDao_Impl), written in the shape Room
 * generates.
 */
public final class SponsoringDaoImpl implements SponsoringDao {
    /**
     * Every statement, transaction and query here runs against this database.
     */
    private final RoomDatabase database;

    /**
     * Binds an entity's fields to the INSERT placeholders in the order of its column list.
     */
    private final EntityInsertionAdapter<Sponsoring> sponsoringInsertionAdapter;

    /**
     * A shared statement is compiled once and reused, so each acquire must be paired with a
     * release.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * A single converter instance serves both the write binding and the read callbacks, so values
     * written and read go through the same conversions.
     */
    private final Converters converters = new Converters();

    public SponsoringDaoImpl(RoomDatabase database) {
        this.database = database;
        this.sponsoringInsertionAdapter = new EntityInsertionAdapter<Sponsoring>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE deletes any row that conflicts on a key or unique constraint
                // and writes the new one, so insert also acts as an update.
                return "INSERT OR REPLACE INTO `Sponsoring` (`id`,`contract`,`platform`,`type`,`documentId`,`active`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Sponsoring value) {
                // Placeholders are 1-based and follow the column list: 1 is id, 2 contract, and so
                // on up to 8 for updatedAt.
                stmt.bindLong(1, value.getId());
                // A null contract is stored as SQL NULL rather than as text.
                if (value.getContract() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getContract());
                }
                // Platform and type have no null branch: they are always written as the
                // converter's string.
                stmt.bindString(3, converters.fromSponsoringPlatform(value.getPlatform()));
                stmt.bindString(4, converters.fromSponsoringType(value.getType()));
                // The UUID is written as the converter's string, and a null result becomes NULL.
                final String _tmp = converters.fromUuid(value.getDocumentId());
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp);
                }
                // The boolean is stored as 1 or 0; the read side turns any non-zero value back
                // into true.
                final int _tmp_1 = value.getActive() ? 1 : 0;
                stmt.bindLong(6, _tmp_1);
                // Both dates go through converters.fromDate, and a null Long is written as NULL
                // rather than as a number.
                final Long _tmp_2 = converters.fromDate(value.getCreatedAt());
                if (_tmp_2 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp_2);
                }
                final Long _tmp_3 = converters.fromDate(value.getUpdatedAt());
                if (_tmp_3 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, _tmp_3);
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The DELETE has no WHERE clause, so it removes every row.
                final String _query = "DELETE FROM Sponsoring";
                return _query;
            }
        };
    }

    @Override
    public long insert(final Sponsoring sponsoring) {
        // Room throws here if the thread is inside a suspending transaction, where this blocking
        // call must not run.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // insertAndReturnId returns the SQLite row id of the written row.
            long _result = this.sponsoringInsertionAdapter.insertAndReturnId(sponsoring);
            // Without this mark, endTransaction rolls the insert back.
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            // The transaction is ended in finally, so a failing insert is rolled back and never
            // leaves it open.
            this.database.endTransaction();
        }
    }

    @Override
    public int deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins and released only after it ends.
        final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            // Returns the number of rows deleted, which is 0 for an empty table.
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            // Releasing the statement makes it available to the next deleteAll.
            this.deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public Single<Sponsoring> findByContractAndType(final String contract, final Sponsoring.Type type) {
        final String _sql = "SELECT * FROM Sponsoring WHERE contract = ? AND type = ?";
        // The statement has two bound arguments. They are bound now, but the statement is held
        // until the Single runs it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // In SQL, contract = NULL is never true, so a null contract matches no row and the Single
        // fails with EmptyResultSetException.
        if (contract == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, contract);
        }
        // The type goes through the same converter as on insert, so the stored string and the
        // queried string match.
        _statement.bindString(2, converters.fromSponsoringType(type));
        // RxRoom runs the callable on each subscription, so every subscriber queries again with
        // the same bound statement.
        return RxRoom.createSingle(new Callable<Sponsoring>() {
            @Override
            public Sponsoring call() throws Exception {
                // false leaves the cursor uncopied, and null gives no cancellation signal.
                final Cursor _cursor = DBUtil.query(SponsoringDaoImpl.this.database, _statement, false, null);
                try {
                    // With SELECT *, columns are found by name, and a missing column throws
                    // instead of reading the wrong index.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfContract = CursorUtil.getColumnIndexOrThrow(_cursor, "contract");
                    final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
                    final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final Sponsoring _result;
                    // Only the first row is read; further matching rows are ignored.
                    if (_cursor.moveToFirst()) {
                        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        // isNull is checked first because getLong on a NULL column yields 0.
                        // Without that check, a missing date would become a date built from 0
                        // instead of null.
                        final String _tmpContract = _cursor.isNull(_cursorIndexOfContract) ? null : _cursor.getString(_cursorIndexOfContract);
                        final Sponsoring.Platform _tmpPlatform = converters.toSponsoringPlatform(_cursor.getString(_cursorIndexOfPlatform));
                        final Sponsoring.Type _tmpType = converters.toSponsoringType(_cursor.getString(_cursorIndexOfType));
                        final UUID _tmpDocumentId = converters.toUuid(_cursor.isNull(_cursorIndexOfDocumentId) ? null : _cursor.getString(_cursorIndexOfDocumentId));
                        // For example, a stored 1 becomes true and 0 becomes false.
                        final boolean _tmpActive = _cursor.getInt(_cursorIndexOfActive) != 0;
                        final Date _tmpCreatedAt = converters.toDate(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getLong(_cursorIndexOfCreatedAt));
                        final Date _tmpUpdatedAt = converters.toDate(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getLong(_cursorIndexOfUpdatedAt));
                        _result = new Sponsoring(_tmpId, _tmpContract, _tmpPlatform, _tmpType, _tmpDocumentId, _tmpActive, _tmpCreatedAt, _tmpUpdatedAt);
                    } else {
                        _result = null;
                    }
                    // An empty result makes the Single emit an error, because a Single cannot emit
                    // null.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // The cursor is closed even when the row mapping or the empty check throws.
                    _cursor.close();
                }
            }

            // The statement is released only when the callable is garbage collected, because a
            // later subscription re-runs it with the same bound arguments.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public int count() {
        // Runs without a transaction and blocks the calling thread.
        final String _sql = "SELECT count(*) FROM Sponsoring";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // count(*) always returns one row; the 0 branch only covers a cursor with no row.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            // The statement is released after the cursor is closed, so the cursor is done with it
            // first.
            _statement.release();
        }
    }

    /**
     * The list is empty, so the database needs no converter instance supplied for this DAO; this
     * class creates its Converters itself.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
