/*
 * Stores and loads Document rows in SQLite through Room's runtime classes. The constructor builds
 * one insertion adapter whose bind step maps a Document onto the seven placeholders of an INSERT
 * OR REPLACE statement. insert runs that adapter inside a blocking transaction, while findById
 * returns a Single that runs its query only when subscribed. Both paths share the Converters
 * field, which turns UUIDs into strings and Dates into longs on the way in and back again on the
 * way out, so the bind and cursor calls here must match those converter types.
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

import model.Document;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Room-style DAO for the Document table (DocumentDao_Impl), written in the shape Room generates.
 */
public final class DocumentDaoImpl implements DocumentDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<Document> documentInsertionAdapter;

    /**
     * One Converters instance per DAO, used by both writes and reads; its output types (String for
     * a UUID, Long for a Date) decide which bind and cursor getters are used below.
     */
    private final Converters converters = new Converters();

    public DocumentDaoImpl(RoomDatabase database) {
        this.database = database;
        // The adapter owns the statement and calls bind once per entity; the placeholder numbers
        // follow the column list in createQuery, so adding a column means changing both together.
        this.documentInsertionAdapter = new EntityInsertionAdapter<Document>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a write that conflicts on a key delete the old row and store
                // the new one instead of failing, so insert also works as an update.
                return "INSERT OR REPLACE INTO `Document` (`id`,`filename`,`mimeType`,`content`,`expiredAt`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Document value) {
                // Every nullable value is checked before binding, so a null goes in as SQL NULL
                // and never reaches bindString, bindBlob or bindLong.
                final String _tmp = converters.fromUuid(value.getId());
                if (_tmp == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, _tmp);
                }
                if (value.getFilename() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFilename());
                }
                if (value.getMimeType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getMimeType());
                }
                if (value.getContent() == null) {
                    stmt.bindNull(4);
                } else {
                    // The content bytes go in as a BLOB and come back through getBlob in findById.
                    stmt.bindBlob(4, value.getContent());
                }
                // A Date is stored as the Long that converters.fromDate returns; for example, a
                // Date that converts to 1000 binds 1000 into expiredAt, and toDate turns it back
                // on read.
                final Long _tmp_1 = converters.fromDate(value.getExpiredAt());
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp_1);
                }
                final Long _tmp_2 = converters.fromDate(value.getCreatedAt());
                if (_tmp_2 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp_2);
                }
                final Long _tmp_3 = converters.fromDate(value.getUpdatedAt());
                if (_tmp_3 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp_3);
                }
            }
        };
    }

    @Override
    public long insert(final Document document) {
        this.database.assertNotSuspendingTransaction();
        // The single insert runs in a transaction. setTransactionSuccessful before endTransaction
        // commits it, and if insertAndReturnId throws, the finally block ends the transaction
        // without that flag, which rolls it back.
        this.database.beginTransaction();
        try {
            // The row id that the insert reports for this document.
            long _result = this.documentInsertionAdapter.insertAndReturnId(document);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Single<Document> findById(final UUID id) {
        // The id is converted and bound as a parameter, not joined into the SQL text.
        final String _sql = "SELECT * FROM Document WHERE id = ?";
        // The statement is acquired and bound now, but it is only queried once the Single is
        // subscribed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        final String _tmp = converters.fromUuid(id);
        if (_tmp == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, _tmp);
        }
        // createSingle runs call() on each subscription, so one Single can query again and see
        // newer data.
        return RxRoom.createSingle(new Callable<Document>() {
            @Override
            public Document call() throws Exception {
                final Cursor _cursor = DBUtil.query(DocumentDaoImpl.this.database, _statement, false, null);
                try {
                    // Column indexes are looked up by name, so the column order of SELECT * does
                    // not matter, and a missing column throws here.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
                    final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfExpiredAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiredAt");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final Document _result;
                    // Only the first row is read; any further rows are ignored.
                    if (_cursor.moveToFirst()) {
                        // Each column is tested with isNull before its getter, so SQL NULL reaches
                        // the converters and the Document constructor as null.
                        final UUID _tmpId = converters.toUuid(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
                        final String _tmpFilename = _cursor.isNull(_cursorIndexOfFilename) ? null : _cursor.getString(_cursorIndexOfFilename);
                        final String _tmpMimeType = _cursor.isNull(_cursorIndexOfMimeType) ? null : _cursor.getString(_cursorIndexOfMimeType);
                        final byte[] _tmpContent = _cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getBlob(_cursorIndexOfContent);
                        final Date _tmpExpiredAt = converters.toDate(_cursor.isNull(_cursorIndexOfExpiredAt) ? null : _cursor.getLong(_cursorIndexOfExpiredAt));
                        final Date _tmpCreatedAt = converters.toDate(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getLong(_cursorIndexOfCreatedAt));
                        final Date _tmpUpdatedAt = converters.toDate(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getLong(_cursorIndexOfUpdatedAt));
                        _result = new Document(_tmpId, _tmpFilename, _tmpMimeType, _tmpContent, _tmpExpiredAt, _tmpCreatedAt, _tmpUpdatedAt);
                    } else {
                        _result = null;
                    }
                    // When no row matches, the Single ends with EmptyResultSetException as its
                    // error instead of emitting null, so subscribers see an unknown id as that
                    // error.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every path, including the exception thrown just
                    // above.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement is released only when the Callable is finalized, because every
                // subscription reuses it; releasing it after one query would break the next.
                _statement.release();
            }
        });
    }

    /**
     * Lists no converters that must be supplied from outside; this DAO creates its own Converters
     * in a field.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
