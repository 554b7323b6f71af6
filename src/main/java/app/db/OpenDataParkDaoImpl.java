/*
 * Persists OpenDataPark rows and reads them back, with the nested location and availability values
 * flattened into columns of their own. The constructor builds two insertion adapters with the same
 * INSERT OR REPLACE statement, and both delegate to bindPark. As a result, insertAll and upsertAll
 * write in the same way and differ only in which adapter they use. getAll is a deferred Single
 * that rebuilds each park from ten columns, putting Location and Availability back together. count
 * is a blocking query on the caller's thread. The status enum goes through Converters as a string
 * in both directions.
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
import com.telmerio.cyclocity.vls.data.source.local.room.entity.OpenDataPark;

import io.reactivex.rxjava3.core.Single;

import model.Availability;
import model.Location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style DAO for the OpenDataPark table (ParkDao_Impl), written in the shape Room generates.
 */
public final class OpenDataParkDaoImpl implements ParkDao {
    private final RoomDatabase database;

    /**
     * The adapter insertAll uses; it binds every park through bindPark.
     */
    private final EntityInsertionAdapter<OpenDataPark> parkInsertionAdapter;

    /**
     * The adapter upsertAll uses; its statement text is the same as the one above, so a
     * conflicting row is replaced on either path.
     */
    private final EntityInsertionAdapter<OpenDataPark> parkUpsertionAdapter;

    private final Converters converters = new Converters();

    public OpenDataParkDaoImpl(RoomDatabase database) {
        this.database = database;
        this.parkInsertionAdapter = new EntityInsertionAdapter<OpenDataPark>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `OpenDataPark` (`number`,`contractName`,`name`,`status`,`hasSurveillance`,`isFree`,`latitude`,`longitude`,`total`,`free`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OpenDataPark value) {
                // Delegating keeps the two adapters in step: both bind the same ten placeholders
                // in the same order.
                bindPark(stmt, value);
            }
        };
        this.parkUpsertionAdapter = new EntityInsertionAdapter<OpenDataPark>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `OpenDataPark` (`number`,`contractName`,`name`,`status`,`hasSurveillance`,`isFree`,`latitude`,`longitude`,`total`,`free`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OpenDataPark value) {
                bindPark(stmt, value);
            }
        };
    }

    /** Binds a park's ten columns, in the order of both insert statements. */
    private void bindPark(SupportSQLiteStatement stmt, OpenDataPark value) {
        // number is a primitive, so it is always bound and never NULL; getAll reads it back with
        // getInt.
        stmt.bindLong(1, value.getNumber());
        if (value.getContractName() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getContractName());
        }
        if (value.getName() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getName());
        }
        // A null status is stored as NULL without calling the converter; otherwise the converter's
        // string form is stored, and getAll converts it back.
        if (value.getStatus() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, converters.fromOpenDataParkStatus(value.getStatus()));
        }
        // Both flags are primitive booleans, stored as 1 or 0.
        final int _tmp = value.getHasSurveillance() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1 = value.isFree() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        // Embedded location columns
        final Location location = value.getLocation();
        // The location is read without a null check, so each park passed in needs one; its two
        // doubles fill columns 7 and 8.
        stmt.bindDouble(7, location.getLatitude());
        stmt.bindDouble(8, location.getLongitude());
        // Embedded availability columns
        final Availability availability = value.getAvailability();
        // The availability object is read without a null check, but its total and free counts may
        // be null and are then stored as NULL.
        if (availability.getTotal() == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindLong(9, availability.getTotal());
        }
        if (availability.getFree() == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindLong(10, availability.getFree());
        }
    }

    @Override
    public Long[] insertAll(final List<OpenDataPark> parks) {
        // One transaction covers the whole list: either every park is written or, if an exception
        // is thrown, none is.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns one row id per park, in the order of the list.
            Long[] _result = this.parkInsertionAdapter.insertAndReturnIdsArrayBox(parks);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Same transaction and return shape as insertAll; only the adapter differs, and that adapter
     * runs the same statement.
     */
    @Override
    public Long[] upsertAll(final List<OpenDataPark> parks) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            Long[] _result = this.parkUpsertionAdapter.insertAndReturnIdsArrayBox(parks);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Single<List<OpenDataPark>> getAll() {
        final String _sql = "SELECT * FROM OpenDataPark";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Deferred: nothing is read until the Single is subscribed, and each subscription queries
        // again.
        return RxRoom.createSingle(new Callable<List<OpenDataPark>>() {
            @Override
            public List<OpenDataPark> call() throws Exception {
                final Cursor _cursor = DBUtil.query(OpenDataParkDaoImpl.this.database, _statement, false, null);
                try {
                    final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
                    final int _cursorIndexOfContractName = CursorUtil.getColumnIndexOrThrow(_cursor, "contractName");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfHasSurveillance = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSurveillance");
                    final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
                    final int _cursorIndexOfFree = CursorUtil.getColumnIndexOrThrow(_cursor, "free");
                    // Sized from the row count; an empty table gives an empty list rather than an
                    // error.
                    final List<OpenDataPark> _result = new ArrayList<OpenDataPark>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final int _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
                        final String _tmpContractName = _cursor.isNull(_cursorIndexOfContractName) ? null : _cursor.getString(_cursorIndexOfContractName);
                        final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                        // Status is checked for NULL first, so the converter only ever receives a
                        // stored string.
                        final OpenDataPark.Status _tmpStatus = _cursor.isNull(_cursorIndexOfStatus) ? null : converters.toOpenDataParkStatus(_cursor.getString(_cursorIndexOfStatus));
                        final boolean _tmpHasSurveillance = _cursor.getInt(_cursorIndexOfHasSurveillance) != 0;
                        final boolean _tmpIsFree = _cursor.getInt(_cursorIndexOfIsFree) != 0;
                        // Latitude and longitude are read with no NULL check, which matches the
                        // doubles that bindPark always binds.
                        final Location _tmpLocation = new Location(_cursor.getDouble(_cursorIndexOfLatitude), _cursor.getDouble(_cursorIndexOfLongitude));
                        // total and free keep NULL as null, so an unknown count stays distinct
                        // from 0; for example, a row with total 20 and free NULL gives
                        // Availability(20, null).
                        final Integer _tmpTotal = _cursor.isNull(_cursorIndexOfTotal) ? null : _cursor.getInt(_cursorIndexOfTotal);
                        final Integer _tmpFree = _cursor.isNull(_cursorIndexOfFree) ? null : _cursor.getInt(_cursorIndexOfFree);
                        final Availability _tmpAvailability = new Availability(_tmpTotal, _tmpFree);
                        // The constructor takes its arguments in a different order from the
                        // columns: location comes before the two flags and availability comes
                        // last, so any change here must follow the constructor, not the table.
                        _result.add(new OpenDataPark(_tmpNumber, _tmpContractName, _tmpName, _tmpStatus, _tmpLocation, _tmpHasSurveillance, _tmpIsFree, _tmpAvailability));
                    }
                    return _result;
                } finally {
                    // Closed on every path, including a throw from a getter or a constructor.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Released only when the Callable is finalized, because every subscription reuses
                // this statement.
                _statement.release();
            }
        });
    }

    @Override
    public int count() {
        final String _sql = "SELECT count(*) FROM OpenDataPark";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Unlike getAll, count blocks on the calling thread and returns a plain int.
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // count(*) always gives one row, so an empty table yields 0 from getInt; the 0
            // fallback covers a cursor with no row.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            // The statement is freed here because no Single holds on to it.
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
