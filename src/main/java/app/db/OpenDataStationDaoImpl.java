/*
 * Maps OpenDataStation objects to and from one SQLite table through Room. Three statement adapters
 * built in the constructor write a station as 37 flat columns, and four read paths turn rows back
 * into nested objects. The writes (insert, insertAll, delete, upsertAll) run synchronously inside
 * a database transaction that commits only if setTransactionSuccessful is reached. findById,
 * findByIds and getAll bind their query when called and run it each time the returned Single is
 * subscribed. Location, shape and the three stands groups are flattened into adjacent columns and
 * rebuilt from them with one null test per group, so a group written as null reads back as null.
 */
package app.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telmerio.cyclocity.vls.data.source.local.room.Converters;
import com.telmerio.cyclocity.vls.data.source.local.room.entity.OpenDataStation;

import io.reactivex.rxjava3.core.Single;
import model.Location;
import model.OpenDataStands;
import model.OpenDataStationAvailability;
import model.StationShapeEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All five fields are final and set during construction. The adapters capture the same
 * RoomDatabase as the db field, so statements they run join the transactions that the methods
 * below open on that database.
 */
public final class OpenDataStationDaoImpl implements StationDao {
    /**
     * Every cursor query and every begin/end transaction pair in this class goes through this
     * instance. The adapters execute against it too, which is why an adapter call placed between
     * beginTransaction and endTransaction becomes part of that transaction.
     */
    private final RoomDatabase db;

    /**
     * Shared by insert and insertAll. Both call it only inside a transaction they opened
     * themselves, so a failure part way through a list leaves no rows from that call behind.
     */
    private final EntityInsertionAdapter<OpenDataStation> insertionAdapter;

    /**
     * One instance serves the bind code of the insertion and update adapters and every read path.
     * Changing a conversion here changes both what is stored and how stored values are parsed
     * back, so rows written before such a change are read with the new rules.
     */
    private final Converters converters = new Converters();

    /**
     * Removes rows by id only. The other station fields are ignored, so a station object with
     * stale data still deletes the row whose id matches.
     */
    private final EntityDeletionOrUpdateAdapter<OpenDataStation> deleteAdapter;

    /**
     * Rewrites every column of the row whose id equals the station's id. Unlike the insertion
     * adapter it never creates a row, so a station with no matching id changes nothing.
     */
    private final EntityDeletionOrUpdateAdapter<OpenDataStation> updateAdapter;

    /**
     * Builds the three adapters eagerly. Each adapter's createQuery string and its bind method
     * must agree on placeholder positions, because the statement is bound purely by index.
     */
    public OpenDataStationDaoImpl(RoomDatabase __db) {
        this.db = __db;
        // The anonymous adapter is an inner class, so its bind method reads the enclosing
        // converters field. That is why converters is initialised at its declaration, before this
        // constructor body runs.
        this.insertionAdapter = new EntityInsertionAdapter<OpenDataStation>(__db) {
            @Override
            public String createQuery() {
                // Lists 37 columns and 37 placeholders; the i-th ? receives the i-th column, and
                // bind below fills positions 1 to 37 in exactly this order. OR REPLACE makes
                // SQLite delete any existing row that conflicts on a unique constraint and insert
                // the new one, so writing a station whose id is already stored replaces that row.
                return "INSERT OR REPLACE INTO `OpenDataStation` (`id`,`contractName`,`name`,`address`,`isBanking`,`isBonus`,`status`,`lastUpdate`,`isConnected`,`hasOverflow`,`latitude`,`longitude`,`vertices`,`totalStandscapacity`,`totalStandsstands`,`totalStandsbikes`,`totalStandsmechanicalBikes`,`totalStandselectricalBikes`,`totalStandselectricalInternalBatteryBikes`,`totalStandselectricalRemovableBatteryBikes`,`totalStandscargoBikes`,`mainStandscapacity`,`mainStandsstands`,`mainStandsbikes`,`mainStandsmechanicalBikes`,`mainStandselectricalBikes`,`mainStandselectricalInternalBatteryBikes`,`mainStandselectricalRemovableBatteryBikes`,`mainStandscargoBikes`,`overflowStandscapacity`,`overflowStandsstands`,`overflowStandsbikes`,`overflowStandsmechanicalBikes`,`overflowStandselectricalBikes`,`overflowStandselectricalInternalBatteryBikes`,`overflowStandselectricalRemovableBatteryBikes`,`overflowStandscargoBikes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OpenDataStation value) {
                // The id is a primitive long and is bound directly, so it never becomes NULL.
                stmt.bindLong(1, value.getId());
                // Nullable text fields map a Java null to SQL NULL, because bindString does not
                // take a null value. The read paths undo this with an isNull check before
                // getString.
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
                if (value.getAddress() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getAddress());
                }
                // Booleans are stored as 1 or 0. The readers treat any non-zero integer as true,
                // so a stored 2 would also read back as true.
                final int _tmp = value.isBanking() ? 1 : 0;
                stmt.bindLong(5, _tmp);
                final int _tmp_1 = value.isBonus() ? 1 : 0;
                stmt.bindLong(6, _tmp_1);
                // The status enum goes through the converter as text; when the converter returns
                // null the column gets NULL, and readers hand that NULL back to
                // toOpenDataStationStatus.
                final String _tmp_2 = converters.fromOpenDataStationStatus(value.getStatus());
                if (_tmp_2 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_2);
                }
                // The date becomes a nullable Long through the converter and is stored as an
                // integer; readers pass the Long, or null, to toDate.
                final Long _tmp_3 = converters.fromDate(value.getLastUpdate());
                if (_tmp_3 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, _tmp_3);
                }
                final int _tmp_4 = value.isConnected() ? 1 : 0;
                stmt.bindLong(9, _tmp_4);
                // hasOverflow is stored as 1 or 0 in column 10. It is independent of the overflow
                // stands columns 30 to 37, which are written from getOverflowStands whatever this
                // flag says.
                final int _tmp_5 = value.getHasOverflow() ? 1 : 0;
                stmt.bindLong(10, _tmp_5);
                // Latitude and longitude are written together or both as NULL. Readers build a
                // Location unless both columns are NULL, so a null location survives a round trip.
                final Location _tmpLocation = value.getLocation();
                if (_tmpLocation != null) {
                    stmt.bindDouble(11, _tmpLocation.getLatitude());
                    stmt.bindDouble(12, _tmpLocation.getLongitude());
                } else {
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                }
                // The shape is stored only as its vertex list converted to one string in column
                // 13. A shape whose vertices convert to null is stored as NULL and therefore reads
                // back as a null shape, not as a shape with no vertices.
                final StationShapeEntity _tmpShapeOpenData = value.getShapeOpenData();
                if (_tmpShapeOpenData != null) {
                    final String _tmp_6 = converters.fromLocations(_tmpShapeOpenData.getVertices());
                    if (_tmp_6 == null) {
                        stmt.bindNull(13);
                    } else {
                        stmt.bindString(13, _tmp_6);
                    }
                } else {
                    stmt.bindNull(13);
                }
                // Each stands group takes eight consecutive placeholders: capacity followed by
                // seven availability counts. Total stands occupy 14 to 21, main stands 22 to 29
                // and overflow stands 30 to 37, that is base 14 plus 8 per group. Example: total
                // stands with capacity 20 and availabilities 5 stands, 15 bikes bind 20 at 14, 5
                // at 15 and 15 at 16.
                final OpenDataStands _tmpTotalStands = value.getTotalStands();
                if (_tmpTotalStands != null) {
                    stmt.bindLong(14, _tmpTotalStands.getCapacity());
                    // When the stands object exists but has no availabilities, capacity is still
                    // written and the seven count columns become NULL. Reading such a row gives an
                    // OpenDataStands with that capacity and null availabilities, because the outer
                    // check sees a non-null capacity and the inner check sees all seven counts
                    // NULL.
                    final OpenDataStationAvailability _tmpAvailabilities = _tmpTotalStands.getAvailabilities();
                    if (_tmpAvailabilities != null) {
                        stmt.bindLong(15, _tmpAvailabilities.getStands());
                        stmt.bindLong(16, _tmpAvailabilities.getBikes());
                        stmt.bindLong(17, _tmpAvailabilities.getMechanicalBikes());
                        stmt.bindLong(18, _tmpAvailabilities.getElectricalBikes());
                        stmt.bindLong(19, _tmpAvailabilities.getElectricalInternalBatteryBikes());
                        stmt.bindLong(20, _tmpAvailabilities.getElectricalRemovableBatteryBikes());
                        stmt.bindLong(21, _tmpAvailabilities.getCargoBikes());
                    } else {
                        stmt.bindNull(15);
                        stmt.bindNull(16);
                        stmt.bindNull(17);
                        stmt.bindNull(18);
                        stmt.bindNull(19);
                        stmt.bindNull(20);
                        stmt.bindNull(21);
                    }
                } else {
                    // A missing stands object writes all eight columns as NULL, the one pattern
                    // the readers turn back into a null stands group.
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                    stmt.bindNull(17);
                    stmt.bindNull(18);
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                }
                // Same layout as total stands, shifted by eight: capacity at 22, counts at 23 to
                // 29.
                final OpenDataStands _tmpMainStands = value.getMainStands();
                if (_tmpMainStands != null) {
                    stmt.bindLong(22, _tmpMainStands.getCapacity());
                    final OpenDataStationAvailability _tmpAvailabilities_1 = _tmpMainStands.getAvailabilities();
                    if (_tmpAvailabilities_1 != null) {
                        stmt.bindLong(23, _tmpAvailabilities_1.getStands());
                        stmt.bindLong(24, _tmpAvailabilities_1.getBikes());
                        stmt.bindLong(25, _tmpAvailabilities_1.getMechanicalBikes());
                        stmt.bindLong(26, _tmpAvailabilities_1.getElectricalBikes());
                        stmt.bindLong(27, _tmpAvailabilities_1.getElectricalInternalBatteryBikes());
                        stmt.bindLong(28, _tmpAvailabilities_1.getElectricalRemovableBatteryBikes());
                        stmt.bindLong(29, _tmpAvailabilities_1.getCargoBikes());
                    } else {
                        stmt.bindNull(23);
                        stmt.bindNull(24);
                        stmt.bindNull(25);
                        stmt.bindNull(26);
                        stmt.bindNull(27);
                        stmt.bindNull(28);
                        stmt.bindNull(29);
                    }
                } else {
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                    stmt.bindNull(24);
                    stmt.bindNull(25);
                    stmt.bindNull(26);
                    stmt.bindNull(27);
                    stmt.bindNull(28);
                    stmt.bindNull(29);
                }
                // Last group, capacity at 30 and counts at 31 to 37, which ends exactly at the
                // 37th placeholder of the INSERT.
                final OpenDataStands _tmpOverflowStands = value.getOverflowStands();
                if (_tmpOverflowStands != null) {
                    stmt.bindLong(30, _tmpOverflowStands.getCapacity());
                    final OpenDataStationAvailability _tmpAvailabilities_2 = _tmpOverflowStands.getAvailabilities();
                    if (_tmpAvailabilities_2 != null) {
                        stmt.bindLong(31, _tmpAvailabilities_2.getStands());
                        stmt.bindLong(32, _tmpAvailabilities_2.getBikes());
                        stmt.bindLong(33, _tmpAvailabilities_2.getMechanicalBikes());
                        stmt.bindLong(34, _tmpAvailabilities_2.getElectricalBikes());
                        stmt.bindLong(35, _tmpAvailabilities_2.getElectricalInternalBatteryBikes());
                        stmt.bindLong(36, _tmpAvailabilities_2.getElectricalRemovableBatteryBikes());
                        stmt.bindLong(37, _tmpAvailabilities_2.getCargoBikes());
                    } else {
                        stmt.bindNull(31);
                        stmt.bindNull(32);
                        stmt.bindNull(33);
                        stmt.bindNull(34);
                        stmt.bindNull(35);
                        stmt.bindNull(36);
                        stmt.bindNull(37);
                    }
                } else {
                    stmt.bindNull(30);
                    stmt.bindNull(31);
                    stmt.bindNull(32);
                    stmt.bindNull(33);
                    stmt.bindNull(34);
                    stmt.bindNull(35);
                    stmt.bindNull(36);
                    stmt.bindNull(37);
                }
            }
        };
        // The DELETE has one placeholder, so its bind only sets position 1.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<OpenDataStation>(__db) {
            @Override
            public String createQuery() {
                // Matches on id alone; when no row has the id, the statement affects zero rows and
                // that zero is what the delete count adds.
                return "DELETE FROM `OpenDataStation` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OpenDataStation value) {
                // Only the id of the passed station is read; all other properties may be null
                // without effect.
                stmt.bindLong(1, value.getId());
            }
        };
        // Binds 38 positions: the 37 column values in the same order as the insertion adapter,
        // then the id again for the WHERE clause.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<OpenDataStation>(__db) {
            @Override
            public String createQuery() {
                // SET covers all 37 columns, including id itself, and WHERE `id` = ? is
                // placeholder 38. OR ABORT is SQLite's default conflict rule: a constraint
                // violation aborts this statement and undoes its own changes, but not earlier
                // statements in the same transaction.
                return "UPDATE OR ABORT `OpenDataStation` SET `id` = ?,`contractName` = ?,`name` = ?,`address` = ?,`isBanking` = ?,`isBonus` = ?,`status` = ?,`lastUpdate` = ?,`isConnected` = ?,`hasOverflow` = ?,`latitude` = ?,`longitude` = ?,`vertices` = ?,`totalStandscapacity` = ?,`totalStandsstands` = ?,`totalStandsbikes` = ?,`totalStandsmechanicalBikes` = ?,`totalStandselectricalBikes` = ?,`totalStandselectricalInternalBatteryBikes` = ?,`totalStandselectricalRemovableBatteryBikes` = ?,`totalStandscargoBikes` = ?,`mainStandscapacity` = ?,`mainStandsstands` = ?,`mainStandsbikes` = ?,`mainStandsmechanicalBikes` = ?,`mainStandselectricalBikes` = ?,`mainStandselectricalInternalBatteryBikes` = ?,`mainStandselectricalRemovableBatteryBikes` = ?,`mainStandscargoBikes` = ?,`overflowStandscapacity` = ?,`overflowStandsstands` = ?,`overflowStandsbikes` = ?,`overflowStandsmechanicalBikes` = ?,`overflowStandselectricalBikes` = ?,`overflowStandselectricalInternalBatteryBikes` = ?,`overflowStandselectricalRemovableBatteryBikes` = ?,`overflowStandscargoBikes` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OpenDataStation value) {
                // Positions 1 to 37 repeat the insertion adapter's bind exactly. If a column is
                // added or moved, this code, the insertion bind and both SQL strings must change
                // together or values land in the wrong columns.
                stmt.bindLong(1, value.getId());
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
                if (value.getAddress() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getAddress());
                }
                final int _tmp = value.isBanking() ? 1 : 0;
                stmt.bindLong(5, _tmp);
                final int _tmp_1 = value.isBonus() ? 1 : 0;
                stmt.bindLong(6, _tmp_1);
                final String _tmp_2 = converters.fromOpenDataStationStatus(value.getStatus());
                if (_tmp_2 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp_2);
                }
                final Long _tmp_3 = converters.fromDate(value.getLastUpdate());
                if (_tmp_3 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, _tmp_3);
                }
                final int _tmp_4 = value.isConnected() ? 1 : 0;
                stmt.bindLong(9, _tmp_4);
                final int _tmp_5 = value.getHasOverflow() ? 1 : 0;
                stmt.bindLong(10, _tmp_5);
                final Location _tmpLocation = value.getLocation();
                if (_tmpLocation != null) {
                    stmt.bindDouble(11, _tmpLocation.getLatitude());
                    stmt.bindDouble(12, _tmpLocation.getLongitude());
                } else {
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                }
                final StationShapeEntity _tmpShapeOpenData = value.getShapeOpenData();
                if (_tmpShapeOpenData != null) {
                    final String _tmp_6 = converters.fromLocations(_tmpShapeOpenData.getVertices());
                    if (_tmp_6 == null) {
                        stmt.bindNull(13);
                    } else {
                        stmt.bindString(13, _tmp_6);
                    }
                } else {
                    stmt.bindNull(13);
                }
                final OpenDataStands _tmpTotalStands = value.getTotalStands();
                if (_tmpTotalStands != null) {
                    stmt.bindLong(14, _tmpTotalStands.getCapacity());
                    final OpenDataStationAvailability _tmpAvailabilities = _tmpTotalStands.getAvailabilities();
                    if (_tmpAvailabilities != null) {
                        stmt.bindLong(15, _tmpAvailabilities.getStands());
                        stmt.bindLong(16, _tmpAvailabilities.getBikes());
                        stmt.bindLong(17, _tmpAvailabilities.getMechanicalBikes());
                        stmt.bindLong(18, _tmpAvailabilities.getElectricalBikes());
                        stmt.bindLong(19, _tmpAvailabilities.getElectricalInternalBatteryBikes());
                        stmt.bindLong(20, _tmpAvailabilities.getElectricalRemovableBatteryBikes());
                        stmt.bindLong(21, _tmpAvailabilities.getCargoBikes());
                    } else {
                        stmt.bindNull(15);
                        stmt.bindNull(16);
                        stmt.bindNull(17);
                        stmt.bindNull(18);
                        stmt.bindNull(19);
                        stmt.bindNull(20);
                        stmt.bindNull(21);
                    }
                } else {
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                    stmt.bindNull(17);
                    stmt.bindNull(18);
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                }
                final OpenDataStands _tmpMainStands = value.getMainStands();
                if (_tmpMainStands != null) {
                    stmt.bindLong(22, _tmpMainStands.getCapacity());
                    final OpenDataStationAvailability _tmpAvailabilities_1 = _tmpMainStands.getAvailabilities();
                    if (_tmpAvailabilities_1 != null) {
                        stmt.bindLong(23, _tmpAvailabilities_1.getStands());
                        stmt.bindLong(24, _tmpAvailabilities_1.getBikes());
                        stmt.bindLong(25, _tmpAvailabilities_1.getMechanicalBikes());
                        stmt.bindLong(26, _tmpAvailabilities_1.getElectricalBikes());
                        stmt.bindLong(27, _tmpAvailabilities_1.getElectricalInternalBatteryBikes());
                        stmt.bindLong(28, _tmpAvailabilities_1.getElectricalRemovableBatteryBikes());
                        stmt.bindLong(29, _tmpAvailabilities_1.getCargoBikes());
                    } else {
                        stmt.bindNull(23);
                        stmt.bindNull(24);
                        stmt.bindNull(25);
                        stmt.bindNull(26);
                        stmt.bindNull(27);
                        stmt.bindNull(28);
                        stmt.bindNull(29);
                    }
                } else {
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                    stmt.bindNull(24);
                    stmt.bindNull(25);
                    stmt.bindNull(26);
                    stmt.bindNull(27);
                    stmt.bindNull(28);
                    stmt.bindNull(29);
                }
                final OpenDataStands _tmpOverflowStands = value.getOverflowStands();
                if (_tmpOverflowStands != null) {
                    stmt.bindLong(30, _tmpOverflowStands.getCapacity());
                    final OpenDataStationAvailability _tmpAvailabilities_2 = _tmpOverflowStands.getAvailabilities();
                    if (_tmpAvailabilities_2 != null) {
                        stmt.bindLong(31, _tmpAvailabilities_2.getStands());
                        stmt.bindLong(32, _tmpAvailabilities_2.getBikes());
                        stmt.bindLong(33, _tmpAvailabilities_2.getMechanicalBikes());
                        stmt.bindLong(34, _tmpAvailabilities_2.getElectricalBikes());
                        stmt.bindLong(35, _tmpAvailabilities_2.getElectricalInternalBatteryBikes());
                        stmt.bindLong(36, _tmpAvailabilities_2.getElectricalRemovableBatteryBikes());
                        stmt.bindLong(37, _tmpAvailabilities_2.getCargoBikes());
                    } else {
                        stmt.bindNull(31);
                        stmt.bindNull(32);
                        stmt.bindNull(33);
                        stmt.bindNull(34);
                        stmt.bindNull(35);
                        stmt.bindNull(36);
                        stmt.bindNull(37);
                    }
                } else {
                    stmt.bindNull(30);
                    stmt.bindNull(31);
                    stmt.bindNull(32);
                    stmt.bindNull(33);
                    stmt.bindNull(34);
                    stmt.bindNull(35);
                    stmt.bindNull(36);
                    stmt.bindNull(37);
                }
                // Position 38 supplies the WHERE id. Because the same value also goes to position
                // 1, the row keeps its id.
                stmt.bindLong(38, value.getId());
            }
        };
    }

    @Override
    public Single<List<OpenDataStation>> findByIds(List<Long> ids) {
        // The SQL is built at call time because the number of placeholders depends on the size of
        // ids.
        final StringBuilder _sb = StringUtil.newStringBuilder();
        _sb.append("SELECT * FROM OpenDataStation WHERE id IN (");
        final int _inputSize = ids.size();
        // Appends one ? per id separated by commas. Example: three ids produce "SELECT * FROM
        // OpenDataStation WHERE id IN (?,?,?)". With an empty list the text ends in "IN ()", which
        // SQLite accepts as an empty set, so the query matches no rows.
        StringUtil.appendPlaceholders(_sb, _inputSize);
        _sb.append(")");
        final String _sql = _sb.toString();
        // Argument count equals the number of placeholders just appended; acquire sizes the
        // statement's binding slots from it.
        final int _argCount = 0 + _inputSize;
        // acquire takes a statement from Room's shared pool; release in finalize below returns it,
        // so the pooled statement stays held while the Single is still reachable.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binding happens now, on the calling thread, not at subscription. Changing the ids list
        // after this method returns therefore does not change the query.
        for (Long _item : ids) {
            // A null id is bound as NULL. In SQL, id IN (NULL) is never true, so such an entry
            // matches nothing rather than failing.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // RxRoom.createSingle runs the callable on each subscription; an exception thrown inside
        // it reaches the subscriber as the Single's error.
        return RxRoom.createSingle(new Callable<List<OpenDataStation>>() {
            @Override
            public List<OpenDataStation> call() throws Exception {
                // Runs on the subscriber's thread. The third argument false asks Room not to copy
                // the cursor, and null means no cancellation signal is attached.
                final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
                try {
                    // SELECT * does not fix the column order, so every index is looked up by name;
                    // getColumnIndexOrThrow throws when a column is missing, which surfaces as the
                    // Single's error.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfContractName = CursorUtil.getColumnIndexOrThrow(_cursor, "contractName");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    final int _cursorIndexOfBanking = CursorUtil.getColumnIndexOrThrow(_cursor, "isBanking");
                    final int _cursorIndexOfBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "isBonus");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
                    final int _cursorIndexOfIsConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "isConnected");
                    final int _cursorIndexOfHasOverflow = CursorUtil.getColumnIndexOrThrow(_cursor, "hasOverflow");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfVertices = CursorUtil.getColumnIndexOrThrow(_cursor, "vertices");
                    final int _cursorIndexOfTotalStandsCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "totalStandscapacity");
                    final int _cursorIndexOfTotalStandsStands = CursorUtil.getColumnIndexOrThrow(_cursor, "totalStandsstands");
                    final int _cursorIndexOfTotalStandsBikes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalStandsbikes");
                    final int _cursorIndexOfTotalStandsMechanicalBikes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalStandsmechanicalBikes");
                    final int _cursorIndexOfTotalStandsElectricalBikes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalStandselectricalBikes");
                    final int _cursorIndexOfTotalStandsElectricalInternalBatteryBikes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalStandselectricalInternalBatteryBikes");
                    final int _cursorIndexOfTotalStandsElectricalRemovableBatteryBikes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalStandselectricalRemovableBatteryBikes");
                    final int _cursorIndexOfTotalStandsCargoBikes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalStandscargoBikes");
                    final int _cursorIndexOfMainStandsCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "mainStandscapacity");
                    final int _cursorIndexOfMainStandsStands = CursorUtil.getColumnIndexOrThrow(_cursor, "mainStandsstands");
                    final int _cursorIndexOfMainStandsBikes = CursorUtil.getColumnIndexOrThrow(_cursor, "mainStandsbikes");
                    final int _cursorIndexOfMainStandsMechanicalBikes = CursorUtil.getColumnIndexOrThrow(_cursor, "mainStandsmechanicalBikes");
                    final int _cursorIndexOfMainStandsElectricalBikes = CursorUtil.getColumnIndexOrThrow(_cursor, "mainStandselectricalBikes");
                    final int _cursorIndexOfMainStandsElectricalInternalBatteryBikes = CursorUtil.getColumnIndexOrThrow(_cursor, "mainStandselectricalInternalBatteryBikes");
                    final int _cursorIndexOfMainStandsElectricalRemovableBatteryBikes = CursorUtil.getColumnIndexOrThrow(_cursor, "mainStandselectricalRemovableBatteryBikes");
                    final int _cursorIndexOfMainStandsCargoBikes = CursorUtil.getColumnIndexOrThrow(_cursor, "mainStandscargoBikes");
                    final int _cursorIndexOfOverflowStandsCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "overflowStandscapacity");
                    final int _cursorIndexOfOverflowStandsStands = CursorUtil.getColumnIndexOrThrow(_cursor, "overflowStandsstands");
                    final int _cursorIndexOfOverflowStandsBikes = CursorUtil.getColumnIndexOrThrow(_cursor, "overflowStandsbikes");
                    final int _cursorIndexOfOverflowStandsMechanicalBikes = CursorUtil.getColumnIndexOrThrow(_cursor, "overflowStandsmechanicalBikes");
                    final int _cursorIndexOfOverflowStandsElectricalBikes = CursorUtil.getColumnIndexOrThrow(_cursor, "overflowStandselectricalBikes");
                    final int _cursorIndexOfOverflowStandsElectricalInternalBatteryBikes = CursorUtil.getColumnIndexOrThrow(_cursor, "overflowStandselectricalInternalBatteryBikes");
                    final int _cursorIndexOfOverflowStandsElectricalRemovableBatteryBikes = CursorUtil.getColumnIndexOrThrow(_cursor, "overflowStandselectricalRemovableBatteryBikes");
                    final int _cursorIndexOfOverflowStandsCargoBikes = CursorUtil.getColumnIndexOrThrow(_cursor, "overflowStandscargoBikes");
                    // Presizes the list with the cursor's row count; an empty result gives an
                    // empty list, never null.
                    final List<OpenDataStation> _result = new ArrayList<OpenDataStation>(_cursor.getCount());
                    // One OpenDataStation is built per row; the cursor position advances only
                    // here, so every getter below reads the current row.
                    while (_cursor.moveToNext()) {
                        final OpenDataStation _item;
                        final long _tmpId;
                        // id is read directly with getLong; the write side never stores NULL
                        // there.
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpContractName;
                        // Nullable text columns are checked first so a NULL becomes a Java null
                        // instead of whatever getString would return for it.
                        if (_cursor.isNull(_cursorIndexOfContractName)) {
                            _tmpContractName = null;
                        } else {
                            _tmpContractName = _cursor.getString(_cursorIndexOfContractName);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpAddress;
                        if (_cursor.isNull(_cursorIndexOfAddress)) {
                            _tmpAddress = null;
                        } else {
                            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        }
                        final boolean _tmpIsBanking;
                        final int _tmp;
                        // Reads the 1/0 integer written by bind and turns any non-zero value into
                        // true.
                        _tmp = _cursor.getInt(_cursorIndexOfBanking);
                        _tmpIsBanking = _tmp != 0;
                        final boolean _tmpIsBonus;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfBonus);
                        _tmpIsBonus = _tmp_1 != 0;
                        final OpenDataStation.Status _tmpStatus;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
                        }
                        // The converter receives the raw text or null and decides what status
                        // results; this code applies no default of its own.
                        _tmpStatus = converters.toOpenDataStationStatus(_tmp_2);
                        final Date _tmpLastUpdate;
                        final Long _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfLastUpdate);
                        }
                        // The stored Long, or null for a NULL column, is handed to toDate,
                        // mirroring fromDate on the write side.
                        _tmpLastUpdate = converters.toDate(_tmp_3);
                        final boolean _tmpIsConnected;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsConnected);
                        _tmpIsConnected = _tmp_4 != 0;
                        final boolean _tmpHasOverflow;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfHasOverflow);
                        _tmpHasOverflow = _tmp_5 != 0;
                        final Location _tmpLocation;
                        // A Location is built unless both columns are NULL. If only one is NULL it
                        // is still read with getDouble, so the Location exists with whatever the
                        // cursor returns for that column.
                        if (!(_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude))) {
                            final double _tmpLatitude;
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                            final double _tmpLongitude;
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                            _tmpLocation = new Location(_tmpLatitude,_tmpLongitude);
                        }  else  {
                            _tmpLocation = null;
                        }
                        final StationShapeEntity _tmpShapeOpenData;
                        // The shape exists exactly when the vertices column is non-null;
                        // parseLocations receives the stored string and its result is wrapped in a
                        // new StationShapeEntity.
                        if (!(_cursor.isNull(_cursorIndexOfVertices))) {
                            final String _tmp_6;
                            if (_cursor.isNull(_cursorIndexOfVertices)) {
                                _tmp_6 = null;
                            } else {
                                _tmp_6 = _cursor.getString(_cursorIndexOfVertices);
                            }
                            final List<Location> _tmp_7;
                            _tmp_7 = converters.parseLocations(_tmp_6);
                            _tmpShapeOpenData = new StationShapeEntity(_tmp_7);
                        }  else  {
                            _tmpShapeOpenData = null;
                        }
                        final OpenDataStands _tmpTotalStands;
                        // The group is null only when all eight of its columns are NULL, the
                        // pattern bind writes for a missing stands object. Any single non-null
                        // column, for example capacity alone, makes the group present.
                        if (!((_cursor.isNull(_cursorIndexOfTotalStandsCapacity) && _cursor.isNull(_cursorIndexOfTotalStandsStands) && _cursor.isNull(_cursorIndexOfTotalStandsBikes) && _cursor.isNull(_cursorIndexOfTotalStandsMechanicalBikes) && _cursor.isNull(_cursorIndexOfTotalStandsElectricalBikes) && _cursor.isNull(_cursorIndexOfTotalStandsElectricalInternalBatteryBikes) && _cursor.isNull(_cursorIndexOfTotalStandsElectricalRemovableBatteryBikes) && _cursor.isNull(_cursorIndexOfTotalStandsCargoBikes)))) {
                            final OpenDataStationAvailability _tmpAvailabilities;
                            final int _tmpCapacity;
                            // Capacity is read before the availability test because a stands
                            // object always carries a capacity, even when its availabilities are
                            // null.
                            _tmpCapacity = _cursor.getInt(_cursorIndexOfTotalStandsCapacity);
                            // Availabilities are rebuilt unless all seven count columns are NULL.
                            // Example: capacity 20 with seven NULL counts gives
                            // OpenDataStands(null, 20), matching what bind wrote for a stands
                            // object without availabilities.
                            if (!(_cursor.isNull(_cursorIndexOfTotalStandsStands) && _cursor.isNull(_cursorIndexOfTotalStandsBikes) && _cursor.isNull(_cursorIndexOfTotalStandsMechanicalBikes) && _cursor.isNull(_cursorIndexOfTotalStandsElectricalBikes) && _cursor.isNull(_cursorIndexOfTotalStandsElectricalInternalBatteryBikes) && _cursor.isNull(_cursorIndexOfTotalStandsElectricalRemovableBatteryBikes) && _cursor.isNull(_cursorIndexOfTotalStandsCargoBikes))) {
                                final int _tmpStands;
                                _tmpStands = _cursor.getInt(_cursorIndexOfTotalStandsStands);
                                final int _tmpBikes;
                                _tmpBikes = _cursor.getInt(_cursorIndexOfTotalStandsBikes);
                                final int _tmpMechanicalBikes;
                                _tmpMechanicalBikes = _cursor.getInt(_cursorIndexOfTotalStandsMechanicalBikes);
                                final int _tmpElectricalBikes;
                                _tmpElectricalBikes = _cursor.getInt(_cursorIndexOfTotalStandsElectricalBikes);
                                final int _tmpElectricalInternalBatteryBikes;
                                _tmpElectricalInternalBatteryBikes = _cursor.getInt(_cursorIndexOfTotalStandsElectricalInternalBatteryBikes);
                                final int _tmpElectricalRemovableBatteryBikes;
                                _tmpElectricalRemovableBatteryBikes = _cursor.getInt(_cursorIndexOfTotalStandsElectricalRemovableBatteryBikes);
                                final int _tmpCargoBikes;
                                _tmpCargoBikes = _cursor.getInt(_cursorIndexOfTotalStandsCargoBikes);
                                _tmpAvailabilities = new OpenDataStationAvailability(_tmpStands,_tmpBikes,_tmpMechanicalBikes,_tmpElectricalBikes,_tmpElectricalInternalBatteryBikes,_tmpElectricalRemovableBatteryBikes,_tmpCargoBikes);
                            } else {
                                _tmpAvailabilities = null;
                            }
                            // Note the argument order: availabilities first, capacity second, the
                            // reverse of the column order.
                            _tmpTotalStands = new OpenDataStands(_tmpAvailabilities,_tmpCapacity);
                        }  else  {
                            _tmpTotalStands = null;
                        }
                        final OpenDataStands _tmpMainStands;
                        // Main stands use the same two-level rule as total stands, over columns
                        // mainStandscapacity through mainStandscargoBikes.
                        if (!((_cursor.isNull(_cursorIndexOfMainStandsCapacity) && _cursor.isNull(_cursorIndexOfMainStandsStands) && _cursor.isNull(_cursorIndexOfMainStandsBikes) && _cursor.isNull(_cursorIndexOfMainStandsMechanicalBikes) && _cursor.isNull(_cursorIndexOfMainStandsElectricalBikes) && _cursor.isNull(_cursorIndexOfMainStandsElectricalInternalBatteryBikes) && _cursor.isNull(_cursorIndexOfMainStandsElectricalRemovableBatteryBikes) && _cursor.isNull(_cursorIndexOfMainStandsCargoBikes)))) {
                            final OpenDataStationAvailability _tmpAvailabilities_1;
                            final int _tmpCapacity_1;
                            _tmpCapacity_1 = _cursor.getInt(_cursorIndexOfMainStandsCapacity);
                            if (!(_cursor.isNull(_cursorIndexOfMainStandsStands) && _cursor.isNull(_cursorIndexOfMainStandsBikes) && _cursor.isNull(_cursorIndexOfMainStandsMechanicalBikes) && _cursor.isNull(_cursorIndexOfMainStandsElectricalBikes) && _cursor.isNull(_cursorIndexOfMainStandsElectricalInternalBatteryBikes) && _cursor.isNull(_cursorIndexOfMainStandsElectricalRemovableBatteryBikes) && _cursor.isNull(_cursorIndexOfMainStandsCargoBikes))) {
                                final int _tmpStands_1;
                                _tmpStands_1 = _cursor.getInt(_cursorIndexOfMainStandsStands);
                                final int _tmpBikes_1;
                                _tmpBikes_1 = _cursor.getInt(_cursorIndexOfMainStandsBikes);
                                final int _tmpMechanicalBikes_1;
                                _tmpMechanicalBikes_1 = _cursor.getInt(_cursorIndexOfMainStandsMechanicalBikes);
                                final int _tmpElectricalBikes_1;
                                _tmpElectricalBikes_1 = _cursor.getInt(_cursorIndexOfMainStandsElectricalBikes);
                                final int _tmpElectricalInternalBatteryBikes_1;
                                _tmpElectricalInternalBatteryBikes_1 = _cursor.getInt(_cursorIndexOfMainStandsElectricalInternalBatteryBikes);
                                final int _tmpElectricalRemovableBatteryBikes_1;
                                _tmpElectricalRemovableBatteryBikes_1 = _cursor.getInt(_cursorIndexOfMainStandsElectricalRemovableBatteryBikes);
                                final int _tmpCargoBikes_1;
                                _tmpCargoBikes_1 = _cursor.getInt(_cursorIndexOfMainStandsCargoBikes);
                                _tmpAvailabilities_1 = new OpenDataStationAvailability(_tmpStands_1,_tmpBikes_1,_tmpMechanicalBikes_1,_tmpElectricalBikes_1,_tmpElectricalInternalBatteryBikes_1,_tmpElectricalRemovableBatteryBikes_1,_tmpCargoBikes_1);
                            } else {
                                _tmpAvailabilities_1 = null;
                            }
                            _tmpMainStands = new OpenDataStands(_tmpAvailabilities_1,_tmpCapacity_1);
                        }  else  {
                            _tmpMainStands = null;
                        }
                        final OpenDataStands _tmpOverflowStands;
                        // Overflow stands follow the same rule. Their presence depends only on
                        // these eight columns, not on the hasOverflow flag read earlier.
                        if (!((_cursor.isNull(_cursorIndexOfOverflowStandsCapacity) && _cursor.isNull(_cursorIndexOfOverflowStandsStands) && _cursor.isNull(_cursorIndexOfOverflowStandsBikes) && _cursor.isNull(_cursorIndexOfOverflowStandsMechanicalBikes) && _cursor.isNull(_cursorIndexOfOverflowStandsElectricalBikes) && _cursor.isNull(_cursorIndexOfOverflowStandsElectricalInternalBatteryBikes) && _cursor.isNull(_cursorIndexOfOverflowStandsElectricalRemovableBatteryBikes) && _cursor.isNull(_cursorIndexOfOverflowStandsCargoBikes)))) {
                            final OpenDataStationAvailability _tmpAvailabilities_2;
                            final int _tmpCapacity_2;
                            _tmpCapacity_2 = _cursor.getInt(_cursorIndexOfOverflowStandsCapacity);
                            if (!(_cursor.isNull(_cursorIndexOfOverflowStandsStands) && _cursor.isNull(_cursorIndexOfOverflowStandsBikes) && _cursor.isNull(_cursorIndexOfOverflowStandsMechanicalBikes) && _cursor.isNull(_cursorIndexOfOverflowStandsElectricalBikes) && _cursor.isNull(_cursorIndexOfOverflowStandsElectricalInternalBatteryBikes) && _cursor.isNull(_cursorIndexOfOverflowStandsElectricalRemovableBatteryBikes) && _cursor.isNull(_cursorIndexOfOverflowStandsCargoBikes))) {
                                final int _tmpStands_2;
                                _tmpStands_2 = _cursor.getInt(_cursorIndexOfOverflowStandsStands);
                                final int _tmpBikes_2;
                                _tmpBikes_2 = _cursor.getInt(_cursorIndexOfOverflowStandsBikes);
                                final int _tmpMechanicalBikes_2;
                                _tmpMechanicalBikes_2 = _cursor.getInt(_cursorIndexOfOverflowStandsMechanicalBikes);
                                final int _tmpElectricalBikes_2;
                                _tmpElectricalBikes_2 = _cursor.getInt(_cursorIndexOfOverflowStandsElectricalBikes);
                                final int _tmpElectricalInternalBatteryBikes_2;
                                _tmpElectricalInternalBatteryBikes_2 = _cursor.getInt(_cursorIndexOfOverflowStandsElectricalInternalBatteryBikes);
                                final int _tmpElectricalRemovableBatteryBikes_2;
                                _tmpElectricalRemovableBatteryBikes_2 = _cursor.getInt(_cursorIndexOfOverflowStandsElectricalRemovableBatteryBikes);
                                final int _tmpCargoBikes_2;
                                _tmpCargoBikes_2 = _cursor.getInt(_cursorIndexOfOverflowStandsCargoBikes);
                                _tmpAvailabilities_2 = new OpenDataStationAvailability(_tmpStands_2,_tmpBikes_2,_tmpMechanicalBikes_2,_tmpElectricalBikes_2,_tmpElectricalInternalBatteryBikes_2,_tmpElectricalRemovableBatteryBikes_2,_tmpCargoBikes_2);
                            } else {
                                _tmpAvailabilities_2 = null;
                            }
                            _tmpOverflowStands = new OpenDataStands(_tmpAvailabilities_2,_tmpCapacity_2);
                        }  else  {
                            _tmpOverflowStands = null;
                        }
                        // The constructor takes location fifth, after address, although latitude
                        // and longitude are stored after hasOverflow; the arguments are passed by
                        // position, so their order here must follow the constructor, not the
                        // table.
                        _item = new OpenDataStation(_tmpId,_tmpContractName,_tmpName,_tmpAddress,_tmpLocation,_tmpIsBanking,_tmpIsBonus,_tmpStatus,_tmpLastUpdate,_tmpIsConnected,_tmpHasOverflow,_tmpShapeOpenData,_tmpTotalStands,_tmpMainStands,_tmpOverflowStands);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed after each run, but the statement is kept, because
                    // another subscription may execute it again.
                    _cursor.close();
                }
            }

            // The pooled statement is returned only when the callable is garbage collected, since
            // the Single may be subscribed any number of times and each run needs the bound
            // statement.
            @Override
            protected void finalize() {
                _stmt.release();
            }
        });
    }

    @Override
    public Long[] insertAll(List<OpenDataStation> stations) {
        // Room guard that fails when a suspending Room transaction is active on this thread,
        // because the blocking transaction below must not be mixed with one.
        db.assertNotSuspendingTransaction();
        // Every adapter insert below runs in this transaction, so the whole list is committed once
        // instead of once per row.
        db.beginTransaction();
        try {
            // The adapter binds and executes its statement once per station; the boxed Long array
            // holds one row id per element.
            Long[] _result = this.insertionAdapter.insertAndReturnIdsArrayBox(stations);
            // Marks the transaction for commit. It is reached only if every insert succeeded; an
            // exception skips it and endTransaction then rolls back.
            db.setTransactionSuccessful();
            return _result;
        } finally {
            // Always runs, so the transaction is closed on both success and failure and the
            // database is not left with an open transaction.
            db.endTransaction();
        }
    }

    @Override
    public Long[] upsertAll(List<OpenDataStation> stations) {
        db.beginTransaction();
        try {
            // Runs the interface's default implementation inside one transaction.
            Long[] _result = StationDao.DefaultImpls.pruneStale(this, stations);
            // Reached only when pruneStale returned normally; an exception from it leaves the
            // transaction unmarked so endTransaction rolls everything back.
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public List<OpenDataStation> getAllSync() {
        // The column list is explicit: the 27 flattened columns come first, then the ten station
        // columns aliased with AS. The fixed cursor indices below depend on this exact order.
        final String _sql = "SELECT `latitude`, `longitude`, `vertices`, `totalStandscapacity`, `totalStandsstands`, `totalStandsbikes`, `totalStandsmechanicalBikes`, `totalStandselectricalBikes`, `totalStandselectricalInternalBatteryBikes`, `totalStandselectricalRemovableBatteryBikes`, `totalStandscargoBikes`, `mainStandscapacity`, `mainStandsstands`, `mainStandsbikes`, `mainStandsmechanicalBikes`, `mainStandselectricalBikes`, `mainStandselectricalInternalBatteryBikes`, `mainStandselectricalRemovableBatteryBikes`, `mainStandscargoBikes`, `overflowStandscapacity`, `overflowStandsstands`, `overflowStandsbikes`, `overflowStandsmechanicalBikes`, `overflowStandselectricalBikes`, `overflowStandselectricalInternalBatteryBikes`, `overflowStandselectricalRemovableBatteryBikes`, `overflowStandscargoBikes`, `OpenDataStation`.`id` AS `id`, `OpenDataStation`.`contractName` AS `contractName`, `OpenDataStation`.`name` AS `name`, `OpenDataStation`.`address` AS `address`, `OpenDataStation`.`isBanking` AS `isBanking`, `OpenDataStation`.`isBonus` AS `isBonus`, `OpenDataStation`.`status` AS `status`, `OpenDataStation`.`lastUpdate` AS `lastUpdate`, `OpenDataStation`.`isConnected` AS `isConnected`, `OpenDataStation`.`hasOverflow` AS `hasOverflow` FROM OpenDataStation";
        // No placeholders, so the statement is acquired with zero arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Same guard as in insertAll, placed before a blocking query.
        db.assertNotSuspendingTransaction();
        // Blocks the calling thread until the cursor is returned.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Indices are constants rather than name lookups because the SELECT fixes the order:
            // latitude is 0, longitude 1, vertices 2, then eight columns per stands group (3–10,
            // 11–18, 19–26), then id at 27 through hasOverflow at 36, 37 columns in all.
            final int _cursorIndexOfLatitude = 0;
            final int _cursorIndexOfLongitude = 1;
            final int _cursorIndexOfVertices = 2;
            final int _cursorIndexOfTotalStandsCapacity = 3;
            final int _cursorIndexOfTotalStandsStands = 4;
            final int _cursorIndexOfTotalStandsBikes = 5;
            final int _cursorIndexOfTotalStandsMechanicalBikes = 6;
            final int _cursorIndexOfTotalStandsElectricalBikes = 7;
            final int _cursorIndexOfTotalStandsElectricalInternalBatteryBikes = 8;
            final int _cursorIndexOfTotalStandsElectricalRemovableBatteryBikes = 9;
            final int _cursorIndexOfTotalStandsCargoBikes = 10;
            final int _cursorIndexOfMainStandsCapacity = 11;
            final int _cursorIndexOfMainStandsStands = 12;
            final int _cursorIndexOfMainStandsBikes = 13;
            final int _cursorIndexOfMainStandsMechanicalBikes = 14;
            final int _cursorIndexOfMainStandsElectricalBikes = 15;
            final int _cursorIndexOfMainStandsElectricalInternalBatteryBikes = 16;
            final int _cursorIndexOfMainStandsElectricalRemovableBatteryBikes = 17;
            final int _cursorIndexOfMainStandsCargoBikes = 18;
            final int _cursorIndexOfOverflowStandsCapacity = 19;
            final int _cursorIndexOfOverflowStandsStands = 20;
            final int _cursorIndexOfOverflowStandsBikes = 21;
            final int _cursorIndexOfOverflowStandsMechanicalBikes = 22;
            final int _cursorIndexOfOverflowStandsElectricalBikes = 23;
            final int _cursorIndexOfOverflowStandsElectricalInternalBatteryBikes = 24;
            final int _cursorIndexOfOverflowStandsElectricalRemovableBatteryBikes = 25;
            final int _cursorIndexOfOverflowStandsCargoBikes = 26;
            // id is position 27 because 27 embedded columns precede it (2 location, 1 vertices, 3
            // × 8 stands).
            final int _cursorIndexOfId = 27;
            final int _cursorIndexOfContractName = 28;
            final int _cursorIndexOfName = 29;
            final int _cursorIndexOfAddress = 30;
            final int _cursorIndexOfBanking = 31;
            final int _cursorIndexOfBonus = 32;
            final int _cursorIndexOfStatus = 33;
            final int _cursorIndexOfLastUpdate = 34;
            final int _cursorIndexOfIsConnected = 35;
            final int _cursorIndexOfHasOverflow = 36;
            // Presized from the row count; an empty table yields an empty list.
            final List<OpenDataStation> _result = new ArrayList<OpenDataStation>(_cursor.getCount());
            // Each row is mapped with the same rules as findByIds; only the source of the column
            // indices differs.
            while (_cursor.moveToNext()) {
                final OpenDataStation _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpContractName;
                if (_cursor.isNull(_cursorIndexOfContractName)) {
                    _tmpContractName = null;
                } else {
                    _tmpContractName = _cursor.getString(_cursorIndexOfContractName);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpAddress;
                if (_cursor.isNull(_cursorIndexOfAddress)) {
                    _tmpAddress = null;
                } else {
                    _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                }
                final boolean _tmpIsBanking;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfBanking);
                _tmpIsBanking = _tmp != 0;
                final boolean _tmpIsBonus;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfBonus);
                _tmpIsBonus = _tmp_1 != 0;
                final OpenDataStation.Status _tmpStatus;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
                }
                _tmpStatus = converters.toOpenDataStationStatus(_tmp_2);
                final Date _tmpLastUpdate;
                final Long _tmp_3;
                if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getLong(_cursorIndexOfLastUpdate);
                }
                _tmpLastUpdate = converters.toDate(_tmp_3);
                final boolean _tmpIsConnected;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsConnected);
                _tmpIsConnected = _tmp_4 != 0;
                final boolean _tmpHasOverflow;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfHasOverflow);
                _tmpHasOverflow = _tmp_5 != 0;
                final Location _tmpLocation;
                // Location exists unless both latitude and longitude are NULL, the same test as in
                // findByIds.
                if (!(_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude))) {
                    final double _tmpLatitude;
                    _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                    final double _tmpLongitude;
                    _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                    _tmpLocation = new Location(_tmpLatitude,_tmpLongitude);
                }  else  {
                    _tmpLocation = null;
                }
                final StationShapeEntity _tmpShapeOpenData;
                // Shape presence depends only on the vertices column being non-null.
                if (!(_cursor.isNull(_cursorIndexOfVertices))) {
                    final String _tmp_6;
                    if (_cursor.isNull(_cursorIndexOfVertices)) {
                        _tmp_6 = null;
                    } else {
                        _tmp_6 = _cursor.getString(_cursorIndexOfVertices);
                    }
                    final List<Location> _tmp_7;
                    _tmp_7 = converters.parseLocations(_tmp_6);
                    _tmpShapeOpenData = new StationShapeEntity(_tmp_7);
                }  else  {
                    _tmpShapeOpenData = null;
                }
                final OpenDataStands _tmpTotalStands;
                // Null only if all eight total-stands columns (indices 3 to 10) are NULL; the
                // inner test then covers only the seven counts at 4 to 10.
                if (!((_cursor.isNull(_cursorIndexOfTotalStandsCapacity) && _cursor.isNull(_cursorIndexOfTotalStandsStands) && _cursor.isNull(_cursorIndexOfTotalStandsBikes) && _cursor.isNull(_cursorIndexOfTotalStandsMechanicalBikes) && _cursor.isNull(_cursorIndexOfTotalStandsElectricalBikes) && _cursor.isNull(_cursorIndexOfTotalStandsElectricalInternalBatteryBikes) && _cursor.isNull(_cursorIndexOfTotalStandsElectricalRemovableBatteryBikes) && _cursor.isNull(_cursorIndexOfTotalStandsCargoBikes)))) {
                    final OpenDataStationAvailability _tmpAvailabilities;
                    final int _tmpCapacity;
                    _tmpCapacity = _cursor.getInt(_cursorIndexOfTotalStandsCapacity);
                    if (!(_cursor.isNull(_cursorIndexOfTotalStandsStands) && _cursor.isNull(_cursorIndexOfTotalStandsBikes) && _cursor.isNull(_cursorIndexOfTotalStandsMechanicalBikes) && _cursor.isNull(_cursorIndexOfTotalStandsElectricalBikes) && _cursor.isNull(_cursorIndexOfTotalStandsElectricalInternalBatteryBikes) && _cursor.isNull(_cursorIndexOfTotalStandsElectricalRemovableBatteryBikes) && _cursor.isNull(_cursorIndexOfTotalStandsCargoBikes))) {
                        final int _tmpStands;
                        _tmpStands = _cursor.getInt(_cursorIndexOfTotalStandsStands);
                        final int _tmpBikes;
                        _tmpBikes = _cursor.getInt(_cursorIndexOfTotalStandsBikes);
                        final int _tmpMechanicalBikes;
                        _tmpMechanicalBikes = _cursor.getInt(_cursorIndexOfTotalStandsMechanicalBikes);
                        final int _tmpElectricalBikes;
                        _tmpElectricalBikes = _cursor.getInt(_cursorIndexOfTotalStandsElectricalBikes);
                        final int _tmpElectricalInternalBatteryBikes;
                        _tmpElectricalInternalBatteryBikes = _cursor.getInt(_cursorIndexOfTotalStandsElectricalInternalBatteryBikes);
                        final int _tmpElectricalRemovableBatteryBikes;
                        _tmpElectricalRemovableBatteryBikes = _cursor.getInt(_cursorIndexOfTotalStandsElectricalRemovableBatteryBikes);
                        final int _tmpCargoBikes;
                        _tmpCargoBikes = _cursor.getInt(_cursorIndexOfTotalStandsCargoBikes);
                        _tmpAvailabilities = new OpenDataStationAvailability(_tmpStands,_tmpBikes,_tmpMechanicalBikes,_tmpElectricalBikes,_tmpElectricalInternalBatteryBikes,_tmpElectricalRemovableBatteryBikes,_tmpCargoBikes);
                    } else {
                        _tmpAvailabilities = null;
                    }
                    _tmpTotalStands = new OpenDataStands(_tmpAvailabilities,_tmpCapacity);
                }  else  {
                    _tmpTotalStands = null;
                }
                final OpenDataStands _tmpMainStands;
                if (!((_cursor.isNull(_cursorIndexOfMainStandsCapacity) && _cursor.isNull(_cursorIndexOfMainStandsStands) && _cursor.isNull(_cursorIndexOfMainStandsBikes) && _cursor.isNull(_cursorIndexOfMainStandsMechanicalBikes) && _cursor.isNull(_cursorIndexOfMainStandsElectricalBikes) && _cursor.isNull(_cursorIndexOfMainStandsElectricalInternalBatteryBikes) && _cursor.isNull(_cursorIndexOfMainStandsElectricalRemovableBatteryBikes) && _cursor.isNull(_cursorIndexOfMainStandsCargoBikes)))) {
                    final OpenDataStationAvailability _tmpAvailabilities_1;
                    final int _tmpCapacity_1;
                    _tmpCapacity_1 = _cursor.getInt(_cursorIndexOfMainStandsCapacity);
                    if (!(_cursor.isNull(_cursorIndexOfMainStandsStands) && _cursor.isNull(_cursorIndexOfMainStandsBikes) && _cursor.isNull(_cursorIndexOfMainStandsMechanicalBikes) && _cursor.isNull(_cursorIndexOfMainStandsElectricalBikes) && _cursor.isNull(_cursorIndexOfMainStandsElectricalInternalBatteryBikes) && _cursor.isNull(_cursorIndexOfMainStandsElectricalRemovableBatteryBikes) && _cursor.isNull(_cursorIndexOfMainStandsCargoBikes))) {
                        final int _tmpStands_1;
                        _tmpStands_1 = _cursor.getInt(_cursorIndexOfMainStandsStands);
                        final int _tmpBikes_1;
                        _tmpBikes_1 = _cursor.getInt(_cursorIndexOfMainStandsBikes);
                        final int _tmpMechanicalBikes_1;
                        _tmpMechanicalBikes_1 = _cursor.getInt(_cursorIndexOfMainStandsMechanicalBikes);
                        final int _tmpElectricalBikes_1;
                        _tmpElectricalBikes_1 = _cursor.getInt(_cursorIndexOfMainStandsElectricalBikes);
                        final int _tmpElectricalInternalBatteryBikes_1;
                        _tmpElectricalInternalBatteryBikes_1 = _cursor.getInt(_cursorIndexOfMainStandsElectricalInternalBatteryBikes);
                        final int _tmpElectricalRemovableBatteryBikes_1;
                        _tmpElectricalRemovableBatteryBikes_1 = _cursor.getInt(_cursorIndexOfMainStandsElectricalRemovableBatteryBikes);
                        final int _tmpCargoBikes_1;
                        _tmpCargoBikes_1 = _cursor.getInt(_cursorIndexOfMainStandsCargoBikes);
                        _tmpAvailabilities_1 = new OpenDataStationAvailability(_tmpStands_1,_tmpBikes_1,_tmpMechanicalBikes_1,_tmpElectricalBikes_1,_tmpElectricalInternalBatteryBikes_1,_tmpElectricalRemovableBatteryBikes_1,_tmpCargoBikes_1);
                    } else {
                        _tmpAvailabilities_1 = null;
                    }
                    _tmpMainStands = new OpenDataStands(_tmpAvailabilities_1,_tmpCapacity_1);
                }  else  {
                    _tmpMainStands = null;
                }
                final OpenDataStands _tmpOverflowStands;
                if (!((_cursor.isNull(_cursorIndexOfOverflowStandsCapacity) && _cursor.isNull(_cursorIndexOfOverflowStandsStands) && _cursor.isNull(_cursorIndexOfOverflowStandsBikes) && _cursor.isNull(_cursorIndexOfOverflowStandsMechanicalBikes) && _cursor.isNull(_cursorIndexOfOverflowStandsElectricalBikes) && _cursor.isNull(_cursorIndexOfOverflowStandsElectricalInternalBatteryBikes) && _cursor.isNull(_cursorIndexOfOverflowStandsElectricalRemovableBatteryBikes) && _cursor.isNull(_cursorIndexOfOverflowStandsCargoBikes)))) {
                    final OpenDataStationAvailability _tmpAvailabilities_2;
                    final int _tmpCapacity_2;
                    _tmpCapacity_2 = _cursor.getInt(_cursorIndexOfOverflowStandsCapacity);
                    if (!(_cursor.isNull(_cursorIndexOfOverflowStandsStands) && _cursor.isNull(_cursorIndexOfOverflowStandsBikes) && _cursor.isNull(_cursorIndexOfOverflowStandsMechanicalBikes) && _cursor.isNull(_cursorIndexOfOverflowStandsElectricalBikes) && _cursor.isNull(_cursorIndexOfOverflowStandsElectricalInternalBatteryBikes) && _cursor.isNull(_cursorIndexOfOverflowStandsElectricalRemovableBatteryBikes) && _cursor.isNull(_cursorIndexOfOverflowStandsCargoBikes))) {
                        final int _tmpStands_2;
                        _tmpStands_2 = _cursor.getInt(_cursorIndexOfOverflowStandsStands);
                        final int _tmpBikes_2;
                        _tmpBikes_2 = _cursor.getInt(_cursorIndexOfOverflowStandsBikes);
                        final int _tmpMechanicalBikes_2;
                        _tmpMechanicalBikes_2 = _cursor.getInt(_cursorIndexOfOverflowStandsMechanicalBikes);
                        final int _tmpElectricalBikes_2;
                        _tmpElectricalBikes_2 = _cursor.getInt(_cursorIndexOfOverflowStandsElectricalBikes);
                        final int _tmpElectricalInternalBatteryBikes_2;
                        _tmpElectricalInternalBatteryBikes_2 = _cursor.getInt(_cursorIndexOfOverflowStandsElectricalInternalBatteryBikes);
                        final int _tmpElectricalRemovableBatteryBikes_2;
                        _tmpElectricalRemovableBatteryBikes_2 = _cursor.getInt(_cursorIndexOfOverflowStandsElectricalRemovableBatteryBikes);
                        final int _tmpCargoBikes_2;
                        _tmpCargoBikes_2 = _cursor.getInt(_cursorIndexOfOverflowStandsCargoBikes);
                        _tmpAvailabilities_2 = new OpenDataStationAvailability(_tmpStands_2,_tmpBikes_2,_tmpMechanicalBikes_2,_tmpElectricalBikes_2,_tmpElectricalInternalBatteryBikes_2,_tmpElectricalRemovableBatteryBikes_2,_tmpCargoBikes_2);
                    } else {
                        _tmpAvailabilities_2 = null;
                    }
                    _tmpOverflowStands = new OpenDataStands(_tmpAvailabilities_2,_tmpCapacity_2);
                }  else  {
                    _tmpOverflowStands = null;
                }
                // Arguments follow the constructor's order, not the fixed column order defined
                // above.
                _item = new OpenDataStation(_tmpId,_tmpContractName,_tmpName,_tmpAddress,_tmpLocation,_tmpIsBanking,_tmpIsBonus,_tmpStatus,_tmpLastUpdate,_tmpIsConnected,_tmpHasOverflow,_tmpShapeOpenData,_tmpTotalStands,_tmpMainStands,_tmpOverflowStands);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor in finally also runs when mapping throws, for example when a
            // converter fails.
            _cursor.close();
            // Unlike the Rx queries, this statement is used once, so it goes back to the pool
            // right after the cursor is closed.
            _statement.release();
        }
    }

    @Override
    public long insert(OpenDataStation station) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Uses the same INSERT OR REPLACE as insertAll, so an existing row with the same id is
            // replaced and the returned value is the new row's id.
            long _result = this.insertionAdapter.insertAndReturnId(station);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public int delete(List<OpenDataStation> obj) {
        // Starts at zero and receives a single addition; the sum is the value returned.
        int _total = 0;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // handleMultiple executes the DELETE once per station and adds up the affected row
            // counts. Example: three stations, two of them stored, add 2.
            _total += this.deleteAdapter.handleMultiple(obj);
            db.setTransactionSuccessful();
            return _total;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public Single<OpenDataStation> findById(long id) {
        // Uses SELECT *, so the columns are found by name as in findByIds rather than by fixed
        // positions.
        final String _sql = "SELECT * FROM OpenDataStation WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The id is bound once at call time; every subscription to the returned Single queries
        // this same id.
        _statement.bindLong(_argIndex, id);
        // The query runs anew on every subscription, so a row inserted after this call is found by
        // a later subscription.
        return RxRoom.createSingle(new Callable<OpenDataStation>() {
            @Override
            public OpenDataStation call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfContractName = CursorUtil.getColumnIndexOrThrow(_cursor, "contractName");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    final int _cursorIndexOfBanking = CursorUtil.getColumnIndexOrThrow(_cursor, "isBanking");
                    final int _cursorIndexOfBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "isBonus");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
                    final int _cursorIndexOfIsConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "isConnected");
                    final int _cursorIndexOfHasOverflow = CursorUtil.getColumnIndexOrThrow(_cursor, "hasOverflow");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfVertices = CursorUtil.getColumnIndexOrThrow(_cursor, "vertices");
                    final int _cursorIndexOfTotalStandsCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "totalStandscapacity");
                    final int _cursorIndexOfTotalStandsStands = CursorUtil.getColumnIndexOrThrow(_cursor, "totalStandsstands");
                    final int _cursorIndexOfTotalStandsBikes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalStandsbikes");
                    final int _cursorIndexOfTotalStandsMechanicalBikes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalStandsmechanicalBikes");
                    final int _cursorIndexOfTotalStandsElectricalBikes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalStandselectricalBikes");
                    final int _cursorIndexOfTotalStandsElectricalInternalBatteryBikes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalStandselectricalInternalBatteryBikes");
                    final int _cursorIndexOfTotalStandsElectricalRemovableBatteryBikes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalStandselectricalRemovableBatteryBikes");
                    final int _cursorIndexOfTotalStandsCargoBikes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalStandscargoBikes");
                    final int _cursorIndexOfMainStandsCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "mainStandscapacity");
                    final int _cursorIndexOfMainStandsStands = CursorUtil.getColumnIndexOrThrow(_cursor, "mainStandsstands");
                    final int _cursorIndexOfMainStandsBikes = CursorUtil.getColumnIndexOrThrow(_cursor, "mainStandsbikes");
                    final int _cursorIndexOfMainStandsMechanicalBikes = CursorUtil.getColumnIndexOrThrow(_cursor, "mainStandsmechanicalBikes");
                    final int _cursorIndexOfMainStandsElectricalBikes = CursorUtil.getColumnIndexOrThrow(_cursor, "mainStandselectricalBikes");
                    final int _cursorIndexOfMainStandsElectricalInternalBatteryBikes = CursorUtil.getColumnIndexOrThrow(_cursor, "mainStandselectricalInternalBatteryBikes");
                    final int _cursorIndexOfMainStandsElectricalRemovableBatteryBikes = CursorUtil.getColumnIndexOrThrow(_cursor, "mainStandselectricalRemovableBatteryBikes");
                    final int _cursorIndexOfMainStandsCargoBikes = CursorUtil.getColumnIndexOrThrow(_cursor, "mainStandscargoBikes");
                    final int _cursorIndexOfOverflowStandsCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "overflowStandscapacity");
                    final int _cursorIndexOfOverflowStandsStands = CursorUtil.getColumnIndexOrThrow(_cursor, "overflowStandsstands");
                    final int _cursorIndexOfOverflowStandsBikes = CursorUtil.getColumnIndexOrThrow(_cursor, "overflowStandsbikes");
                    final int _cursorIndexOfOverflowStandsMechanicalBikes = CursorUtil.getColumnIndexOrThrow(_cursor, "overflowStandsmechanicalBikes");
                    final int _cursorIndexOfOverflowStandsElectricalBikes = CursorUtil.getColumnIndexOrThrow(_cursor, "overflowStandselectricalBikes");
                    final int _cursorIndexOfOverflowStandsElectricalInternalBatteryBikes = CursorUtil.getColumnIndexOrThrow(_cursor, "overflowStandselectricalInternalBatteryBikes");
                    final int _cursorIndexOfOverflowStandsElectricalRemovableBatteryBikes = CursorUtil.getColumnIndexOrThrow(_cursor, "overflowStandselectricalRemovableBatteryBikes");
                    final int _cursorIndexOfOverflowStandsCargoBikes = CursorUtil.getColumnIndexOrThrow(_cursor, "overflowStandscargoBikes");
                    final OpenDataStation _result;
                    // Only the first row is read; with a row found the mapping matches findByIds,
                    // and any further rows are ignored.
                    if(_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpContractName;
                        if (_cursor.isNull(_cursorIndexOfContractName)) {
                            _tmpContractName = null;
                        } else {
                            _tmpContractName = _cursor.getString(_cursorIndexOfContractName);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpAddress;
                        if (_cursor.isNull(_cursorIndexOfAddress)) {
                            _tmpAddress = null;
                        } else {
                            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        }
                        final boolean _tmpIsBanking;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfBanking);
                        _tmpIsBanking = _tmp != 0;
                        final boolean _tmpIsBonus;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfBonus);
                        _tmpIsBonus = _tmp_1 != 0;
                        final OpenDataStation.Status _tmpStatus;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
                        }
                        _tmpStatus = converters.toOpenDataStationStatus(_tmp_2);
                        final Date _tmpLastUpdate;
                        final Long _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfLastUpdate);
                        }
                        _tmpLastUpdate = converters.toDate(_tmp_3);
                        final boolean _tmpIsConnected;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsConnected);
                        _tmpIsConnected = _tmp_4 != 0;
                        final boolean _tmpHasOverflow;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfHasOverflow);
                        _tmpHasOverflow = _tmp_5 != 0;
                        final Location _tmpLocation;
                        if (!(_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude))) {
                            final double _tmpLatitude;
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                            final double _tmpLongitude;
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                            _tmpLocation = new Location(_tmpLatitude,_tmpLongitude);
                        }  else  {
                            _tmpLocation = null;
                        }
                        final StationShapeEntity _tmpShapeOpenData;
                        if (!(_cursor.isNull(_cursorIndexOfVertices))) {
                            final String _tmp_6;
                            if (_cursor.isNull(_cursorIndexOfVertices)) {
                                _tmp_6 = null;
                            } else {
                                _tmp_6 = _cursor.getString(_cursorIndexOfVertices);
                            }
                            final List<Location> _tmp_7;
                            _tmp_7 = converters.parseLocations(_tmp_6);
                            _tmpShapeOpenData = new StationShapeEntity(_tmp_7);
                        }  else  {
                            _tmpShapeOpenData = null;
                        }
                        final OpenDataStands _tmpTotalStands;
                        if (!((_cursor.isNull(_cursorIndexOfTotalStandsCapacity) && _cursor.isNull(_cursorIndexOfTotalStandsStands) && _cursor.isNull(_cursorIndexOfTotalStandsBikes) && _cursor.isNull(_cursorIndexOfTotalStandsMechanicalBikes) && _cursor.isNull(_cursorIndexOfTotalStandsElectricalBikes) && _cursor.isNull(_cursorIndexOfTotalStandsElectricalInternalBatteryBikes) && _cursor.isNull(_cursorIndexOfTotalStandsElectricalRemovableBatteryBikes) && _cursor.isNull(_cursorIndexOfTotalStandsCargoBikes)))) {
                            final OpenDataStationAvailability _tmpAvailabilities;
                            final int _tmpCapacity;
                            _tmpCapacity = _cursor.getInt(_cursorIndexOfTotalStandsCapacity);
                            if (!(_cursor.isNull(_cursorIndexOfTotalStandsStands) && _cursor.isNull(_cursorIndexOfTotalStandsBikes) && _cursor.isNull(_cursorIndexOfTotalStandsMechanicalBikes) && _cursor.isNull(_cursorIndexOfTotalStandsElectricalBikes) && _cursor.isNull(_cursorIndexOfTotalStandsElectricalInternalBatteryBikes) && _cursor.isNull(_cursorIndexOfTotalStandsElectricalRemovableBatteryBikes) && _cursor.isNull(_cursorIndexOfTotalStandsCargoBikes))) {
                                final int _tmpStands;
                                _tmpStands = _cursor.getInt(_cursorIndexOfTotalStandsStands);
                                final int _tmpBikes;
                                _tmpBikes = _cursor.getInt(_cursorIndexOfTotalStandsBikes);
                                final int _tmpMechanicalBikes;
                                _tmpMechanicalBikes = _cursor.getInt(_cursorIndexOfTotalStandsMechanicalBikes);
                                final int _tmpElectricalBikes;
                                _tmpElectricalBikes = _cursor.getInt(_cursorIndexOfTotalStandsElectricalBikes);
                                final int _tmpElectricalInternalBatteryBikes;
                                _tmpElectricalInternalBatteryBikes = _cursor.getInt(_cursorIndexOfTotalStandsElectricalInternalBatteryBikes);
                                final int _tmpElectricalRemovableBatteryBikes;
                                _tmpElectricalRemovableBatteryBikes = _cursor.getInt(_cursorIndexOfTotalStandsElectricalRemovableBatteryBikes);
                                final int _tmpCargoBikes;
                                _tmpCargoBikes = _cursor.getInt(_cursorIndexOfTotalStandsCargoBikes);
                                _tmpAvailabilities = new OpenDataStationAvailability(_tmpStands,_tmpBikes,_tmpMechanicalBikes,_tmpElectricalBikes,_tmpElectricalInternalBatteryBikes,_tmpElectricalRemovableBatteryBikes,_tmpCargoBikes);
                            } else {
                                _tmpAvailabilities = null;
                            }
                            _tmpTotalStands = new OpenDataStands(_tmpAvailabilities,_tmpCapacity);
                        }  else  {
                            _tmpTotalStands = null;
                        }
                        final OpenDataStands _tmpMainStands;
                        if (!((_cursor.isNull(_cursorIndexOfMainStandsCapacity) && _cursor.isNull(_cursorIndexOfMainStandsStands) && _cursor.isNull(_cursorIndexOfMainStandsBikes) && _cursor.isNull(_cursorIndexOfMainStandsMechanicalBikes) && _cursor.isNull(_cursorIndexOfMainStandsElectricalBikes) && _cursor.isNull(_cursorIndexOfMainStandsElectricalInternalBatteryBikes) && _cursor.isNull(_cursorIndexOfMainStandsElectricalRemovableBatteryBikes) && _cursor.isNull(_cursorIndexOfMainStandsCargoBikes)))) {
                            final OpenDataStationAvailability _tmpAvailabilities_1;
                            final int _tmpCapacity_1;
                            _tmpCapacity_1 = _cursor.getInt(_cursorIndexOfMainStandsCapacity);
                            if (!(_cursor.isNull(_cursorIndexOfMainStandsStands) && _cursor.isNull(_cursorIndexOfMainStandsBikes) && _cursor.isNull(_cursorIndexOfMainStandsMechanicalBikes) && _cursor.isNull(_cursorIndexOfMainStandsElectricalBikes) && _cursor.isNull(_cursorIndexOfMainStandsElectricalInternalBatteryBikes) && _cursor.isNull(_cursorIndexOfMainStandsElectricalRemovableBatteryBikes) && _cursor.isNull(_cursorIndexOfMainStandsCargoBikes))) {
                                final int _tmpStands_1;
                                _tmpStands_1 = _cursor.getInt(_cursorIndexOfMainStandsStands);
                                final int _tmpBikes_1;
                                _tmpBikes_1 = _cursor.getInt(_cursorIndexOfMainStandsBikes);
                                final int _tmpMechanicalBikes_1;
                                _tmpMechanicalBikes_1 = _cursor.getInt(_cursorIndexOfMainStandsMechanicalBikes);
                                final int _tmpElectricalBikes_1;
                                _tmpElectricalBikes_1 = _cursor.getInt(_cursorIndexOfMainStandsElectricalBikes);
                                final int _tmpElectricalInternalBatteryBikes_1;
                                _tmpElectricalInternalBatteryBikes_1 = _cursor.getInt(_cursorIndexOfMainStandsElectricalInternalBatteryBikes);
                                final int _tmpElectricalRemovableBatteryBikes_1;
                                _tmpElectricalRemovableBatteryBikes_1 = _cursor.getInt(_cursorIndexOfMainStandsElectricalRemovableBatteryBikes);
                                final int _tmpCargoBikes_1;
                                _tmpCargoBikes_1 = _cursor.getInt(_cursorIndexOfMainStandsCargoBikes);
                                _tmpAvailabilities_1 = new OpenDataStationAvailability(_tmpStands_1,_tmpBikes_1,_tmpMechanicalBikes_1,_tmpElectricalBikes_1,_tmpElectricalInternalBatteryBikes_1,_tmpElectricalRemovableBatteryBikes_1,_tmpCargoBikes_1);
                            } else {
                                _tmpAvailabilities_1 = null;
                            }
                            _tmpMainStands = new OpenDataStands(_tmpAvailabilities_1,_tmpCapacity_1);
                        }  else  {
                            _tmpMainStands = null;
                        }
                        final OpenDataStands _tmpOverflowStands;
                        if (!((_cursor.isNull(_cursorIndexOfOverflowStandsCapacity) && _cursor.isNull(_cursorIndexOfOverflowStandsStands) && _cursor.isNull(_cursorIndexOfOverflowStandsBikes) && _cursor.isNull(_cursorIndexOfOverflowStandsMechanicalBikes) && _cursor.isNull(_cursorIndexOfOverflowStandsElectricalBikes) && _cursor.isNull(_cursorIndexOfOverflowStandsElectricalInternalBatteryBikes) && _cursor.isNull(_cursorIndexOfOverflowStandsElectricalRemovableBatteryBikes) && _cursor.isNull(_cursorIndexOfOverflowStandsCargoBikes)))) {
                            final OpenDataStationAvailability _tmpAvailabilities_2;
                            final int _tmpCapacity_2;
                            _tmpCapacity_2 = _cursor.getInt(_cursorIndexOfOverflowStandsCapacity);
                            if (!(_cursor.isNull(_cursorIndexOfOverflowStandsStands) && _cursor.isNull(_cursorIndexOfOverflowStandsBikes) && _cursor.isNull(_cursorIndexOfOverflowStandsMechanicalBikes) && _cursor.isNull(_cursorIndexOfOverflowStandsElectricalBikes) && _cursor.isNull(_cursorIndexOfOverflowStandsElectricalInternalBatteryBikes) && _cursor.isNull(_cursorIndexOfOverflowStandsElectricalRemovableBatteryBikes) && _cursor.isNull(_cursorIndexOfOverflowStandsCargoBikes))) {
                                final int _tmpStands_2;
                                _tmpStands_2 = _cursor.getInt(_cursorIndexOfOverflowStandsStands);
                                final int _tmpBikes_2;
                                _tmpBikes_2 = _cursor.getInt(_cursorIndexOfOverflowStandsBikes);
                                final int _tmpMechanicalBikes_2;
                                _tmpMechanicalBikes_2 = _cursor.getInt(_cursorIndexOfOverflowStandsMechanicalBikes);
                                final int _tmpElectricalBikes_2;
                                _tmpElectricalBikes_2 = _cursor.getInt(_cursorIndexOfOverflowStandsElectricalBikes);
                                final int _tmpElectricalInternalBatteryBikes_2;
                                _tmpElectricalInternalBatteryBikes_2 = _cursor.getInt(_cursorIndexOfOverflowStandsElectricalInternalBatteryBikes);
                                final int _tmpElectricalRemovableBatteryBikes_2;
                                _tmpElectricalRemovableBatteryBikes_2 = _cursor.getInt(_cursorIndexOfOverflowStandsElectricalRemovableBatteryBikes);
                                final int _tmpCargoBikes_2;
                                _tmpCargoBikes_2 = _cursor.getInt(_cursorIndexOfOverflowStandsCargoBikes);
                                _tmpAvailabilities_2 = new OpenDataStationAvailability(_tmpStands_2,_tmpBikes_2,_tmpMechanicalBikes_2,_tmpElectricalBikes_2,_tmpElectricalInternalBatteryBikes_2,_tmpElectricalRemovableBatteryBikes_2,_tmpCargoBikes_2);
                            } else {
                                _tmpAvailabilities_2 = null;
                            }
                            _tmpOverflowStands = new OpenDataStands(_tmpAvailabilities_2,_tmpCapacity_2);
                        }  else  {
                            _tmpOverflowStands = null;
                        }
                        // Arguments follow the constructor's order, with location after address.
                        _result = new OpenDataStation(_tmpId,_tmpContractName,_tmpName,_tmpAddress,_tmpLocation,_tmpIsBanking,_tmpIsBonus,_tmpStatus,_tmpLastUpdate,_tmpIsConnected,_tmpHasOverflow,_tmpShapeOpenData,_tmpTotalStands,_tmpMainStands,_tmpOverflowStands);
                    } else {
                        // No row means no station; the check below turns this into an error,
                        // because a Single cannot emit null.
                        _result = null;
                    }
                    if (_result == null) {
                        // The message includes the SQL text, with the placeholder and not the
                        // bound id.
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // The cursor is closed in finally, including when the exception above is
                    // thrown.
                    _cursor.close();
                }
            }

            // As in findByIds, the statement is released only when the callable is collected,
            // because later subscriptions reuse it.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Single<List<OpenDataStation>> getAll() {
        // Identical to the SQL in getAllSync; the fixed indices below rely on this order, so both
        // strings and both index lists must change together.
        final String _sql = "SELECT `latitude`, `longitude`, `vertices`, `totalStandscapacity`, `totalStandsstands`, `totalStandsbikes`, `totalStandsmechanicalBikes`, `totalStandselectricalBikes`, `totalStandselectricalInternalBatteryBikes`, `totalStandselectricalRemovableBatteryBikes`, `totalStandscargoBikes`, `mainStandscapacity`, `mainStandsstands`, `mainStandsbikes`, `mainStandsmechanicalBikes`, `mainStandselectricalBikes`, `mainStandselectricalInternalBatteryBikes`, `mainStandselectricalRemovableBatteryBikes`, `mainStandscargoBikes`, `overflowStandscapacity`, `overflowStandsstands`, `overflowStandsbikes`, `overflowStandsmechanicalBikes`, `overflowStandselectricalBikes`, `overflowStandselectricalInternalBatteryBikes`, `overflowStandselectricalRemovableBatteryBikes`, `overflowStandscargoBikes`, `OpenDataStation`.`id` AS `id`, `OpenDataStation`.`contractName` AS `contractName`, `OpenDataStation`.`name` AS `name`, `OpenDataStation`.`address` AS `address`, `OpenDataStation`.`isBanking` AS `isBanking`, `OpenDataStation`.`isBonus` AS `isBonus`, `OpenDataStation`.`status` AS `status`, `OpenDataStation`.`lastUpdate` AS `lastUpdate`, `OpenDataStation`.`isConnected` AS `isConnected`, `OpenDataStation`.`hasOverflow` AS `hasOverflow` FROM OpenDataStation";
        // Zero bound arguments, so the pooled statement carries nothing between subscriptions.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // An error from the query or a converter reaches the subscriber through the Single rather
        // than the caller of getAll.
        return RxRoom.createSingle(new Callable<List<OpenDataStation>>() {
            @Override
            public List<OpenDataStation> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // Positions follow the SELECT list: latitude 0, longitude 1, vertices 2, total
                    // stands 3 to 10, main stands 11 to 18, overflow stands 19 to 26, station
                    // columns 27 to 36.
                    final int _cursorIndexOfLatitude = 0;
                    final int _cursorIndexOfLongitude = 1;
                    final int _cursorIndexOfVertices = 2;
                    final int _cursorIndexOfTotalStandsCapacity = 3;
                    final int _cursorIndexOfTotalStandsStands = 4;
                    final int _cursorIndexOfTotalStandsBikes = 5;
                    final int _cursorIndexOfTotalStandsMechanicalBikes = 6;
                    final int _cursorIndexOfTotalStandsElectricalBikes = 7;
                    final int _cursorIndexOfTotalStandsElectricalInternalBatteryBikes = 8;
                    final int _cursorIndexOfTotalStandsElectricalRemovableBatteryBikes = 9;
                    final int _cursorIndexOfTotalStandsCargoBikes = 10;
                    final int _cursorIndexOfMainStandsCapacity = 11;
                    final int _cursorIndexOfMainStandsStands = 12;
                    final int _cursorIndexOfMainStandsBikes = 13;
                    final int _cursorIndexOfMainStandsMechanicalBikes = 14;
                    final int _cursorIndexOfMainStandsElectricalBikes = 15;
                    final int _cursorIndexOfMainStandsElectricalInternalBatteryBikes = 16;
                    final int _cursorIndexOfMainStandsElectricalRemovableBatteryBikes = 17;
                    final int _cursorIndexOfMainStandsCargoBikes = 18;
                    final int _cursorIndexOfOverflowStandsCapacity = 19;
                    final int _cursorIndexOfOverflowStandsStands = 20;
                    final int _cursorIndexOfOverflowStandsBikes = 21;
                    final int _cursorIndexOfOverflowStandsMechanicalBikes = 22;
                    final int _cursorIndexOfOverflowStandsElectricalBikes = 23;
                    final int _cursorIndexOfOverflowStandsElectricalInternalBatteryBikes = 24;
                    final int _cursorIndexOfOverflowStandsElectricalRemovableBatteryBikes = 25;
                    final int _cursorIndexOfOverflowStandsCargoBikes = 26;
                    final int _cursorIndexOfId = 27;
                    final int _cursorIndexOfContractName = 28;
                    final int _cursorIndexOfName = 29;
                    final int _cursorIndexOfAddress = 30;
                    final int _cursorIndexOfBanking = 31;
                    final int _cursorIndexOfBonus = 32;
                    final int _cursorIndexOfStatus = 33;
                    final int _cursorIndexOfLastUpdate = 34;
                    final int _cursorIndexOfIsConnected = 35;
                    final int _cursorIndexOfHasOverflow = 36;
                    // One station per row, in cursor order; an empty table gives an empty list.
                    final List<OpenDataStation> _result = new ArrayList<OpenDataStation>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final OpenDataStation _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpContractName;
                        if (_cursor.isNull(_cursorIndexOfContractName)) {
                            _tmpContractName = null;
                        } else {
                            _tmpContractName = _cursor.getString(_cursorIndexOfContractName);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpAddress;
                        if (_cursor.isNull(_cursorIndexOfAddress)) {
                            _tmpAddress = null;
                        } else {
                            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        }
                        final boolean _tmpIsBanking;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfBanking);
                        _tmpIsBanking = _tmp != 0;
                        final boolean _tmpIsBonus;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfBonus);
                        _tmpIsBonus = _tmp_1 != 0;
                        final OpenDataStation.Status _tmpStatus;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfStatus)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
                        }
                        _tmpStatus = converters.toOpenDataStationStatus(_tmp_2);
                        final Date _tmpLastUpdate;
                        final Long _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfLastUpdate)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfLastUpdate);
                        }
                        _tmpLastUpdate = converters.toDate(_tmp_3);
                        final boolean _tmpIsConnected;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsConnected);
                        _tmpIsConnected = _tmp_4 != 0;
                        final boolean _tmpHasOverflow;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfHasOverflow);
                        _tmpHasOverflow = _tmp_5 != 0;
                        final Location _tmpLocation;
                        if (!(_cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude))) {
                            final double _tmpLatitude;
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                            final double _tmpLongitude;
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                            _tmpLocation = new Location(_tmpLatitude,_tmpLongitude);
                        }  else  {
                            _tmpLocation = null;
                        }
                        final StationShapeEntity _tmpShapeOpenData;
                        if (!(_cursor.isNull(_cursorIndexOfVertices))) {
                            final String _tmp_6;
                            if (_cursor.isNull(_cursorIndexOfVertices)) {
                                _tmp_6 = null;
                            } else {
                                _tmp_6 = _cursor.getString(_cursorIndexOfVertices);
                            }
                            final List<Location> _tmp_7;
                            _tmp_7 = converters.parseLocations(_tmp_6);
                            _tmpShapeOpenData = new StationShapeEntity(_tmp_7);
                        }  else  {
                            _tmpShapeOpenData = null;
                        }
                        final OpenDataStands _tmpTotalStands;
                        // As elsewhere, the total stands group is present if any of its eight
                        // columns is non-null, and its availabilities if any of the seven counts
                        // is.
                        if (!((_cursor.isNull(_cursorIndexOfTotalStandsCapacity) && _cursor.isNull(_cursorIndexOfTotalStandsStands) && _cursor.isNull(_cursorIndexOfTotalStandsBikes) && _cursor.isNull(_cursorIndexOfTotalStandsMechanicalBikes) && _cursor.isNull(_cursorIndexOfTotalStandsElectricalBikes) && _cursor.isNull(_cursorIndexOfTotalStandsElectricalInternalBatteryBikes) && _cursor.isNull(_cursorIndexOfTotalStandsElectricalRemovableBatteryBikes) && _cursor.isNull(_cursorIndexOfTotalStandsCargoBikes)))) {
                            final OpenDataStationAvailability _tmpAvailabilities;
                            final int _tmpCapacity;
                            _tmpCapacity = _cursor.getInt(_cursorIndexOfTotalStandsCapacity);
                            if (!(_cursor.isNull(_cursorIndexOfTotalStandsStands) && _cursor.isNull(_cursorIndexOfTotalStandsBikes) && _cursor.isNull(_cursorIndexOfTotalStandsMechanicalBikes) && _cursor.isNull(_cursorIndexOfTotalStandsElectricalBikes) && _cursor.isNull(_cursorIndexOfTotalStandsElectricalInternalBatteryBikes) && _cursor.isNull(_cursorIndexOfTotalStandsElectricalRemovableBatteryBikes) && _cursor.isNull(_cursorIndexOfTotalStandsCargoBikes))) {
                                final int _tmpStands;
                                _tmpStands = _cursor.getInt(_cursorIndexOfTotalStandsStands);
                                final int _tmpBikes;
                                _tmpBikes = _cursor.getInt(_cursorIndexOfTotalStandsBikes);
                                final int _tmpMechanicalBikes;
                                _tmpMechanicalBikes = _cursor.getInt(_cursorIndexOfTotalStandsMechanicalBikes);
                                final int _tmpElectricalBikes;
                                _tmpElectricalBikes = _cursor.getInt(_cursorIndexOfTotalStandsElectricalBikes);
                                final int _tmpElectricalInternalBatteryBikes;
                                _tmpElectricalInternalBatteryBikes = _cursor.getInt(_cursorIndexOfTotalStandsElectricalInternalBatteryBikes);
                                final int _tmpElectricalRemovableBatteryBikes;
                                _tmpElectricalRemovableBatteryBikes = _cursor.getInt(_cursorIndexOfTotalStandsElectricalRemovableBatteryBikes);
                                final int _tmpCargoBikes;
                                _tmpCargoBikes = _cursor.getInt(_cursorIndexOfTotalStandsCargoBikes);
                                _tmpAvailabilities = new OpenDataStationAvailability(_tmpStands,_tmpBikes,_tmpMechanicalBikes,_tmpElectricalBikes,_tmpElectricalInternalBatteryBikes,_tmpElectricalRemovableBatteryBikes,_tmpCargoBikes);
                            } else {
                                _tmpAvailabilities = null;
                            }
                            _tmpTotalStands = new OpenDataStands(_tmpAvailabilities,_tmpCapacity);
                        }  else  {
                            _tmpTotalStands = null;
                        }
                        final OpenDataStands _tmpMainStands;
                        if (!((_cursor.isNull(_cursorIndexOfMainStandsCapacity) && _cursor.isNull(_cursorIndexOfMainStandsStands) && _cursor.isNull(_cursorIndexOfMainStandsBikes) && _cursor.isNull(_cursorIndexOfMainStandsMechanicalBikes) && _cursor.isNull(_cursorIndexOfMainStandsElectricalBikes) && _cursor.isNull(_cursorIndexOfMainStandsElectricalInternalBatteryBikes) && _cursor.isNull(_cursorIndexOfMainStandsElectricalRemovableBatteryBikes) && _cursor.isNull(_cursorIndexOfMainStandsCargoBikes)))) {
                            final OpenDataStationAvailability _tmpAvailabilities_1;
                            final int _tmpCapacity_1;
                            _tmpCapacity_1 = _cursor.getInt(_cursorIndexOfMainStandsCapacity);
                            if (!(_cursor.isNull(_cursorIndexOfMainStandsStands) && _cursor.isNull(_cursorIndexOfMainStandsBikes) && _cursor.isNull(_cursorIndexOfMainStandsMechanicalBikes) && _cursor.isNull(_cursorIndexOfMainStandsElectricalBikes) && _cursor.isNull(_cursorIndexOfMainStandsElectricalInternalBatteryBikes) && _cursor.isNull(_cursorIndexOfMainStandsElectricalRemovableBatteryBikes) && _cursor.isNull(_cursorIndexOfMainStandsCargoBikes))) {
                                final int _tmpStands_1;
                                _tmpStands_1 = _cursor.getInt(_cursorIndexOfMainStandsStands);
                                final int _tmpBikes_1;
                                _tmpBikes_1 = _cursor.getInt(_cursorIndexOfMainStandsBikes);
                                final int _tmpMechanicalBikes_1;
                                _tmpMechanicalBikes_1 = _cursor.getInt(_cursorIndexOfMainStandsMechanicalBikes);
                                final int _tmpElectricalBikes_1;
                                _tmpElectricalBikes_1 = _cursor.getInt(_cursorIndexOfMainStandsElectricalBikes);
                                final int _tmpElectricalInternalBatteryBikes_1;
                                _tmpElectricalInternalBatteryBikes_1 = _cursor.getInt(_cursorIndexOfMainStandsElectricalInternalBatteryBikes);
                                final int _tmpElectricalRemovableBatteryBikes_1;
                                _tmpElectricalRemovableBatteryBikes_1 = _cursor.getInt(_cursorIndexOfMainStandsElectricalRemovableBatteryBikes);
                                final int _tmpCargoBikes_1;
                                _tmpCargoBikes_1 = _cursor.getInt(_cursorIndexOfMainStandsCargoBikes);
                                _tmpAvailabilities_1 = new OpenDataStationAvailability(_tmpStands_1,_tmpBikes_1,_tmpMechanicalBikes_1,_tmpElectricalBikes_1,_tmpElectricalInternalBatteryBikes_1,_tmpElectricalRemovableBatteryBikes_1,_tmpCargoBikes_1);
                            } else {
                                _tmpAvailabilities_1 = null;
                            }
                            _tmpMainStands = new OpenDataStands(_tmpAvailabilities_1,_tmpCapacity_1);
                        }  else  {
                            _tmpMainStands = null;
                        }
                        final OpenDataStands _tmpOverflowStands;
                        if (!((_cursor.isNull(_cursorIndexOfOverflowStandsCapacity) && _cursor.isNull(_cursorIndexOfOverflowStandsStands) && _cursor.isNull(_cursorIndexOfOverflowStandsBikes) && _cursor.isNull(_cursorIndexOfOverflowStandsMechanicalBikes) && _cursor.isNull(_cursorIndexOfOverflowStandsElectricalBikes) && _cursor.isNull(_cursorIndexOfOverflowStandsElectricalInternalBatteryBikes) && _cursor.isNull(_cursorIndexOfOverflowStandsElectricalRemovableBatteryBikes) && _cursor.isNull(_cursorIndexOfOverflowStandsCargoBikes)))) {
                            final OpenDataStationAvailability _tmpAvailabilities_2;
                            final int _tmpCapacity_2;
                            _tmpCapacity_2 = _cursor.getInt(_cursorIndexOfOverflowStandsCapacity);
                            if (!(_cursor.isNull(_cursorIndexOfOverflowStandsStands) && _cursor.isNull(_cursorIndexOfOverflowStandsBikes) && _cursor.isNull(_cursorIndexOfOverflowStandsMechanicalBikes) && _cursor.isNull(_cursorIndexOfOverflowStandsElectricalBikes) && _cursor.isNull(_cursorIndexOfOverflowStandsElectricalInternalBatteryBikes) && _cursor.isNull(_cursorIndexOfOverflowStandsElectricalRemovableBatteryBikes) && _cursor.isNull(_cursorIndexOfOverflowStandsCargoBikes))) {
                                final int _tmpStands_2;
                                _tmpStands_2 = _cursor.getInt(_cursorIndexOfOverflowStandsStands);
                                final int _tmpBikes_2;
                                _tmpBikes_2 = _cursor.getInt(_cursorIndexOfOverflowStandsBikes);
                                final int _tmpMechanicalBikes_2;
                                _tmpMechanicalBikes_2 = _cursor.getInt(_cursorIndexOfOverflowStandsMechanicalBikes);
                                final int _tmpElectricalBikes_2;
                                _tmpElectricalBikes_2 = _cursor.getInt(_cursorIndexOfOverflowStandsElectricalBikes);
                                final int _tmpElectricalInternalBatteryBikes_2;
                                _tmpElectricalInternalBatteryBikes_2 = _cursor.getInt(_cursorIndexOfOverflowStandsElectricalInternalBatteryBikes);
                                final int _tmpElectricalRemovableBatteryBikes_2;
                                _tmpElectricalRemovableBatteryBikes_2 = _cursor.getInt(_cursorIndexOfOverflowStandsElectricalRemovableBatteryBikes);
                                final int _tmpCargoBikes_2;
                                _tmpCargoBikes_2 = _cursor.getInt(_cursorIndexOfOverflowStandsCargoBikes);
                                _tmpAvailabilities_2 = new OpenDataStationAvailability(_tmpStands_2,_tmpBikes_2,_tmpMechanicalBikes_2,_tmpElectricalBikes_2,_tmpElectricalInternalBatteryBikes_2,_tmpElectricalRemovableBatteryBikes_2,_tmpCargoBikes_2);
                            } else {
                                _tmpAvailabilities_2 = null;
                            }
                            _tmpOverflowStands = new OpenDataStands(_tmpAvailabilities_2,_tmpCapacity_2);
                        }  else  {
                            _tmpOverflowStands = null;
                        }
                        // Built from the locals above in the constructor's own argument order.
                        _item = new OpenDataStation(_tmpId,_tmpContractName,_tmpName,_tmpAddress,_tmpLocation,_tmpIsBanking,_tmpIsBonus,_tmpStatus,_tmpLastUpdate,_tmpIsConnected,_tmpHasOverflow,_tmpShapeOpenData,_tmpTotalStands,_tmpMainStands,_tmpOverflowStands);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed after each run; the statement stays held for later subscriptions.
                    _cursor.close();
                }
            }

            // Returns the pooled statement once the callable is no longer reachable.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns an empty list from Collections.emptyList, which is immutable, so a caller cannot add
     * entries to it.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
