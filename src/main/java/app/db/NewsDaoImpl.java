/*
 * Writes batches of News rows and reads them back, either all at once through a deferred Single or
 * as a blocking row count. The constructor's insertion adapter maps each News onto seven
 * placeholders. The UUID and Date go through the shared Converters field, and the priority flag is
 * stored as an integer. insertAll sends the whole list through that adapter in one transaction, so
 * getAll and count see either every item of a batch or none.
 */
package app.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telmerio.cyclocity.vls.data.source.local.room.Converters;

import io.reactivex.rxjava3.core.Single;

import model.News;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Room-style DAO for the News table (NewsDao_Impl), written in the shape Room generates.
 */
public final class NewsDaoImpl implements NewsDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<News> newsInsertionAdapter;

    /**
     * Shared by the insert binding and the getAll mapping, so a value written with fromUuid or
     * fromDate is read back with the matching toUuid or toDate.
     */
    private final Converters converters = new Converters();

    public NewsDaoImpl(RoomDatabase database) {
        this.database = database;
        this.newsInsertionAdapter = new EntityInsertionAdapter<News>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE lets a batch that carries an already stored key overwrite that row,
                // so inserting the same news again does not fail on duplicates.
                return "INSERT OR REPLACE INTO `News` (`id`,`lastModified`,`author`,`highPriority`,`title`,`description`,`image`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, News value) {
                final String _tmp = converters.fromUuid(value.getId());
                if (_tmp == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, _tmp);
                }
                // lastModified goes in as the Long that fromDate yields, or as NULL when the
                // converter gives none.
                final Long _tmp_1 = converters.fromDate(value.getLastModified());
                if (_tmp_1 == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp_1);
                }
                if (value.getAuthor() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAuthor());
                }
                // highPriority is a primitive flag, so it is never NULL: true binds 1 and false
                // binds 0.
                final int _tmp_2 = value.getHighPriority() ? 1 : 0;
                stmt.bindLong(4, _tmp_2);
                if (value.getTitle() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTitle());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDescription());
                }
                if (value.getImage() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getImage());
                }
            }
        };
    }

    @Override
    public Long[] insertAll(final List<News> news) {
        this.database.assertNotSuspendingTransaction();
        // All items are written in one transaction. If any row fails, the exception skips
        // setTransactionSuccessful, and endTransaction rolls back the rows already written in this
        // call.
        this.database.beginTransaction();
        try {
            // Returns one row id per item, in list order, boxed as Long.
            Long[] _result = this.newsInsertionAdapter.insertAndReturnIdsArrayBox(news);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Single<List<News>> getAll() {
        final String _sql = "SELECT * FROM News";
        // The statement has no parameters, so nothing is bound before the Single is built.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The query runs only when the Single is subscribed, and again on each later subscription.
        return RxRoom.createSingle(new Callable<List<News>>() {
            @Override
            public List<News> call() throws Exception {
                final Cursor _cursor = DBUtil.query(NewsDaoImpl.this.database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
                    final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
                    final int _cursorIndexOfHighPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "highPriority");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    // The list is sized from the cursor's row count; an empty table gives an empty
                    // list and a successful Single, not an error.
                    final List<News> _result = new ArrayList<News>(_cursor.getCount());
                    // Rows arrive in whatever order SQLite returns them, since the query has no
                    // ORDER BY.
                    while (_cursor.moveToNext()) {
                        final UUID _tmpId = converters.toUuid(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
                        final Date _tmpLastModified = converters.toDate(_cursor.isNull(_cursorIndexOfLastModified) ? null : _cursor.getLong(_cursorIndexOfLastModified));
                        final String _tmpAuthor = _cursor.isNull(_cursorIndexOfAuthor) ? null : _cursor.getString(_cursorIndexOfAuthor);
                        // Any non-zero stored value reads as true, so a row written as 1 comes
                        // back true and a row written as 0 comes back false.
                        final boolean _tmpHighPriority = _cursor.getInt(_cursorIndexOfHighPriority) != 0;
                        final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                        final String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
                        final String _tmpImage = _cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage);
                        _result.add(new News(_tmpId, _tmpLastModified, _tmpAuthor, _tmpHighPriority, _tmpTitle, _tmpDescription, _tmpImage));
                    }
                    return _result;
                } finally {
                    // Closed even if a getter or the constructor throws, so a failed mapping does
                    // not leave the cursor open.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Released when the Callable is finalized rather than after the query, because
                // each subscription reuses the statement.
                _statement.release();
            }
        });
    }

    @Override
    public int count() {
        final String _sql = "SELECT count(*) FROM News";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Unlike getAll, count queries right away on the caller's thread and returns a plain int.
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // count(*) yields one row even for an empty table, giving 0; the fallback 0 covers a
            // cursor with no row at all.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            // Both cursor and statement are freed here, since nothing outlives this call.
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
