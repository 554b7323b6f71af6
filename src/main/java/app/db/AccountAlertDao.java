/*
 * Maps Account and Alert entities to and from the SQLite tables `Account` and `Alert` through
 * Room, with blocking writes and RxJava Single reads. The constructor builds one adapter or shared
 * statement per write; the entity adapters also bind entity fields to positional parameters,
 * turning non-primitive values into strings or longs through one shared Converters instance. Each
 * write method opens its own transaction and commits only after its statement has run, so a thrown
 * exception rolls it back. Embedded Address and Payment values are flattened into the Account
 * row's columns 14–18 and 19–24, and reads rebuild them only when at least one of their columns is
 * non-null.
 */
package app.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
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
import com.telmerio.cyclocity.vls.data.source.local.room.entity.Account;
import com.telmerio.cyclocity.vls.data.source.local.room.entity.Alert;
import com.telmerio.cyclocity.vls.data.source.local.room.entity.Payment;

import io.reactivex.rxjava3.core.Single;

import model.Address;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Implements AccountDao against a single RoomDatabase; every statement and adapter it holds is
 * bound to that database, so one instance serves one database.
 */
public final class AccountAlertDao implements AccountDao {
    /**
     * Source of every transaction, cursor query and compiled statement below; the blocking methods
     * call into it on the caller's thread.
     */
    private final RoomDatabase database;
    /**
     * Writes one Account as a 24-column INSERT OR REPLACE; insert() uses it and returns the new
     * SQLite row id.
     */
    private final EntityInsertionAdapter<Account> accountInsertionAdapter;

    /**
     * Writes Alert rows as a three-column INSERT OR REPLACE; insertAlerts() uses it for a whole
     * list inside one transaction.
     */
    private final EntityInsertionAdapter<Alert> alertInsertionAdapter;

    private final EntityDeletionOrUpdateAdapter<Account> accountDeletionAdapter;

    /**
     * Rewrites every column of the Account row matched by id; update() uses it and receives the
     * number of rows changed.
     */
    private final EntityDeletionOrUpdateAdapter<Account> accountUpdateAdapter;

    /**
     * Pooled compiled statement for deleting one Account by id; deleteById() acquires it, binds
     * the id and releases it when done.
     */
    private final SharedSQLiteStatement deleteAccountStatement;

    /**
     * Pooled statement that empties the Alert table with no parameters; used by deleteAlerts().
     */
    private final SharedSQLiteStatement deleteAlertsStatement;

    /**
     * Pooled statement that empties the Account table with no parameters; used by deleteAll().
     */
    private final SharedSQLiteStatement deleteAllAccountsStatement;

    /**
     * One converter instance shared by every bind routine and every cursor read, so a value
     * written through fromX is read back through the matching toX of the same object.
     */
    private final Converters converters = new Converters();

    /**
     * Only stores the database and builds adapters; no SQL is compiled here, since each
     * createQuery string is used when a statement is first acquired.
     */
    public AccountAlertDao(RoomDatabase database) {
        this.database = database;
        this.accountInsertionAdapter = new EntityInsertionAdapter<Account>(database) {
            @Override
            public String createQuery() {
                // The column list fixes the parameter positions used by bind below: id is 1, the
                // scalar account fields are 2–13, address fields are 14–18 and payment fields are
                // 19–24. OR REPLACE means a row that clashes with an existing one on a unique
                // constraint is deleted and replaced rather than making the insert fail.
                return "INSERT OR REPLACE INTO `Account` (`id`,`email`,`firstName`,`lastName`,`personalIdentifier`,`sex`,`birthday`,`phoneNumber`,`isCompleted`,`stations`,`optInSystem`,`optInPartner`,`isLocked`,`street`,`complement`,`city`,`zipCode`,`country`,`paymentId`,`isValid`,`method`,`cardNumber`,`cardExpirationDate`,`iban`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Account value) {
                // The UUID id is stored as the string the converter produces; a null result is
                // bound as SQL NULL rather than passed to bindString.
                final String _tmp = converters.fromUuid(value.getId());
                if (_tmp == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, _tmp);
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getEmail());
                }
                if (value.getFirstName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getFirstName());
                }
                if (value.getLastName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getLastName());
                }
                if (value.getPersonalIdentifier() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getPersonalIdentifier());
                }
                // Sex is stored as the converter's string form and restored with toSex in
                // findById, so both directions must stay paired.
                final String _tmp_1 = converters.fromSex(value.getSex());
                if (_tmp_1 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_1);
                }
                // Dates are stored as a Long from the converter rather than as text, which is why
                // bindLong is used here and getLong on the read side.
                final Long _tmp_2 = converters.fromDate(value.getBirthday());
                if (_tmp_2 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp_2);
                }
                if (value.getPhoneNumber() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getPhoneNumber());
                }
                // Primitive booleans are never null, so they are always bound as 1 or 0; findById
                // turns any non-zero value back into true.
                final int _tmp_3 = value.isCompleted() ? 1 : 0;
                stmt.bindLong(9, _tmp_3);
                // The stations list is flattened into one string column by the converter; the read
                // side parses it back with toLongList.
                final String _tmp_4 = converters.fromLongList(value.getStations());
                if (_tmp_4 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp_4);
                }
                // Both opt-in fields go through the same fromOptIn converter and land in columns
                // 11 and 12 in that order.
                final String _tmp_5 = converters.fromOptIn(value.getOptInSystem());
                if (_tmp_5 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp_5);
                }
                final String _tmp_6 = converters.fromOptIn(value.getOptInPartner());
                if (_tmp_6 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp_6);
                }
                final int _tmp_7 = value.isLocked() ? 1 : 0;
                stmt.bindLong(13, _tmp_7);
                // Embedded address columns
                final Address address = value.getAddress();
                // A null address binds NULL to all five address columns, so the read side sees
                // every address column null and rebuilds a null Address. An Address whose five
                // fields are all null is stored the same way and therefore also comes back as
                // null.
                if (address == null) {
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                    stmt.bindNull(17);
                    stmt.bindNull(18);
                } else {
                    if (address.getStreet() == null) {
                        stmt.bindNull(14);
                    } else {
                        stmt.bindString(14, address.getStreet());
                    }
                    if (address.getComplement() == null) {
                        stmt.bindNull(15);
                    } else {
                        stmt.bindString(15, address.getComplement());
                    }
                    if (address.getCity() == null) {
                        stmt.bindNull(16);
                    } else {
                        stmt.bindString(16, address.getCity());
                    }
                    if (address.getZipCode() == null) {
                        stmt.bindNull(17);
                    } else {
                        stmt.bindString(17, address.getZipCode());
                    }
                    if (address.getCountry() == null) {
                        stmt.bindNull(18);
                    } else {
                        stmt.bindString(18, address.getCountry());
                    }
                }
                // Embedded payment columns
                final Payment payment = value.getPayment();
                // A null payment binds NULL to all six payment columns, including isValid, so
                // findById's all-null check restores it as null.
                if (payment == null) {
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                    stmt.bindNull(24);
                } else {
                    final String _tmp_8 = converters.fromUuid(payment.getPaymentId());
                    if (_tmp_8 == null) {
                        stmt.bindNull(19);
                    } else {
                        stmt.bindString(19, _tmp_8);
                    }
                    // When a payment exists, isValid is always bound as 0 or 1, so column 20 is
                    // non-null and findById always rebuilds a Payment object for it, even if every
                    // other payment field is null.
                    final int _tmp_9 = payment.isValid() ? 1 : 0;
                    stmt.bindLong(20, _tmp_9);
                    final String _tmp_10 = converters.fromPaymentMethod(payment.getMethod());
                    if (_tmp_10 == null) {
                        stmt.bindNull(21);
                    } else {
                        stmt.bindString(21, _tmp_10);
                    }
                    if (payment.getCardNumber() == null) {
                        stmt.bindNull(22);
                    } else {
                        stmt.bindString(22, payment.getCardNumber());
                    }
                    final Long _tmp_11 = converters.fromDate(payment.getCardExpirationDate());
                    if (_tmp_11 == null) {
                        stmt.bindNull(23);
                    } else {
                        stmt.bindLong(23, _tmp_11);
                    }
                    if (payment.getIban() == null) {
                        stmt.bindNull(24);
                    } else {
                        stmt.bindString(24, payment.getIban());
                    }
                }
            }
        };
        this.alertInsertionAdapter = new EntityInsertionAdapter<Alert>(database) {
            @Override
            public String createQuery() {
                // Three parameters in column order; the first two positions come from the alert's
                // status and blocking flag, the third from its subscription UUID.
                return "INSERT OR REPLACE INTO `Alert` (`value`,`isBlockingStatus`,`subscriptionId`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Alert value) {
                // The status value is stored as the converter's string and read back with
                // toAlertStatus in observeAlerts.
                final String _tmp = converters.fromAlertStatus(value.getValue());
                if (_tmp == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, _tmp);
                }
                // Stored as 1 or 0; observeAlerts treats any non-zero value as true.
                final int _tmp_1 = value.isBlockingStatus() ? 1 : 0;
                stmt.bindLong(2, _tmp_1);
                final String _tmp_2 = converters.fromUuid(value.getSubscriptionId());
                if (_tmp_2 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp_2);
                }
            }
        };
        this.accountDeletionAdapter = new EntityDeletionOrUpdateAdapter<Account>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Account` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Account value) {
                final String _tmp = converters.fromUuid(value.getId());
                if (_tmp == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, _tmp);
                }
            }
        };
        this.accountUpdateAdapter = new EntityDeletionOrUpdateAdapter<Account>(database) {
            @Override
            public String createQuery() {
                // Twenty-five parameters: positions 1–24 set the columns in the same order as the
                // insert, and position 25 is the id in the WHERE clause that selects the row. OR
                // ABORT makes a constraint conflict fail the statement and throw, which update()
                // lets roll back its transaction.
                return "UPDATE OR ABORT `Account` SET `id` = ?,`email` = ?,`firstName` = ?,`lastName` = ?,`personalIdentifier` = ?,`sex` = ?,`birthday` = ?,`phoneNumber` = ?,`isCompleted` = ?,`stations` = ?,`optInSystem` = ?,`optInPartner` = ?,`isLocked` = ?,`street` = ?,`complement` = ?,`city` = ?,`zipCode` = ?,`country` = ?,`paymentId` = ?,`isValid` = ?,`method` = ?,`cardNumber` = ?,`cardExpirationDate` = ?,`iban` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Account value) {
                // Positions 1–24 repeat the insert's binding order exactly; adding or moving a
                // column requires changing both bind routines and both SQL strings together.
                final String _tmp = converters.fromUuid(value.getId());
                if (_tmp == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, _tmp);
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getEmail());
                }
                if (value.getFirstName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getFirstName());
                }
                if (value.getLastName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getLastName());
                }
                if (value.getPersonalIdentifier() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getPersonalIdentifier());
                }
                final String _tmp_1 = converters.fromSex(value.getSex());
                if (_tmp_1 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, _tmp_1);
                }
                final Long _tmp_2 = converters.fromDate(value.getBirthday());
                if (_tmp_2 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp_2);
                }
                if (value.getPhoneNumber() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getPhoneNumber());
                }
                final int _tmp_3 = value.isCompleted() ? 1 : 0;
                stmt.bindLong(9, _tmp_3);
                final String _tmp_4 = converters.fromLongList(value.getStations());
                if (_tmp_4 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp_4);
                }
                final String _tmp_5 = converters.fromOptIn(value.getOptInSystem());
                if (_tmp_5 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, _tmp_5);
                }
                final String _tmp_6 = converters.fromOptIn(value.getOptInPartner());
                if (_tmp_6 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp_6);
                }
                final int _tmp_7 = value.isLocked() ? 1 : 0;
                stmt.bindLong(13, _tmp_7);
                // Embedded address columns
                final Address address = value.getAddress();
                if (address == null) {
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                    stmt.bindNull(17);
                    stmt.bindNull(18);
                } else {
                    if (address.getStreet() == null) {
                        stmt.bindNull(14);
                    } else {
                        stmt.bindString(14, address.getStreet());
                    }
                    if (address.getComplement() == null) {
                        stmt.bindNull(15);
                    } else {
                        stmt.bindString(15, address.getComplement());
                    }
                    if (address.getCity() == null) {
                        stmt.bindNull(16);
                    } else {
                        stmt.bindString(16, address.getCity());
                    }
                    if (address.getZipCode() == null) {
                        stmt.bindNull(17);
                    } else {
                        stmt.bindString(17, address.getZipCode());
                    }
                    if (address.getCountry() == null) {
                        stmt.bindNull(18);
                    } else {
                        stmt.bindString(18, address.getCountry());
                    }
                }
                // Embedded payment columns
                final Payment payment = value.getPayment();
                if (payment == null) {
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                    stmt.bindNull(24);
                } else {
                    final String _tmp_9 = converters.fromUuid(payment.getPaymentId());
                    if (_tmp_9 == null) {
                        stmt.bindNull(19);
                    } else {
                        stmt.bindString(19, _tmp_9);
                    }
                    final int _tmp_10 = payment.isValid() ? 1 : 0;
                    stmt.bindLong(20, _tmp_10);
                    final String _tmp_11 = converters.fromPaymentMethod(payment.getMethod());
                    if (_tmp_11 == null) {
                        stmt.bindNull(21);
                    } else {
                        stmt.bindString(21, _tmp_11);
                    }
                    if (payment.getCardNumber() == null) {
                        stmt.bindNull(22);
                    } else {
                        stmt.bindString(22, payment.getCardNumber());
                    }
                    final Long _tmp_12 = converters.fromDate(payment.getCardExpirationDate());
                    if (_tmp_12 == null) {
                        stmt.bindNull(23);
                    } else {
                        stmt.bindLong(23, _tmp_12);
                    }
                    if (payment.getIban() == null) {
                        stmt.bindNull(24);
                    } else {
                        stmt.bindString(24, payment.getIban());
                    }
                }
                // WHERE clause parameter
                final String _tmp_8 = converters.fromUuid(value.getId());
                if (_tmp_8 == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, _tmp_8);
                }
            }
        };
        this.deleteAccountStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // One positional parameter for the id, bound in deleteById before execution.
                final String _query = "DELETE FROM Account WHERE id = ?";
                return _query;
            }
        };
        this.deleteAlertsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every alert row is removed.
                final String _query = "DELETE FROM Alert";
                return _query;
            }
        };
        this.deleteAllAccountsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every account row is removed.
                final String _query = "DELETE FROM Account";
                return _query;
            }
        };
    }

    @Override
    public long insert(final Account entity) {
        // Rejects the call when it runs inside one of Room's suspending transactions, since this
        // method does its own blocking work and manages its own transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the SQLite row id of the inserted or replacing row; if the statement throws,
            // setTransactionSuccessful is skipped and endTransaction in finally rolls back.
            long _result = this.accountInsertionAdapter.insertAndReturnId(entity);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Long[] insertAlerts(final List<Alert> entities) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // All alerts are inserted in one transaction, so either the whole list is written or,
            // on an exception, none of it is. The boxed array holds one row id per entity, in list
            // order.
            Long[] _result = this.alertInsertionAdapter.insertAndReturnIdsArrayBox(entities);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int update(final Account entity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            int _total = 0;
            // handle returns how many rows the UPDATE changed: 1 when a row with that id exists, 0
            // when none does.
            _total += this.accountUpdateAdapter.handle(entity);
            this.database.setTransactionSuccessful();
            return _total;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int deleteById(final UUID id) {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in finally, so it
        // goes back to the pool even when execution throws.
        final SupportSQLiteStatement _stmt = this.deleteAccountStatement.acquire();
        // The id is converted with the same fromUuid used by the insert, so the string form
        // matches the stored one. If the conversion yields null, NULL is bound; since id = NULL is
        // never true in SQL, no row is deleted and 0 is returned.
        final String _tmp = converters.fromUuid(id);
        if (_tmp == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, _tmp);
        }
        this.database.beginTransaction();
        try {
            // Returns the number of rows deleted, 0 or 1 when id values are unique.
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            this.deleteAccountStatement.release(_stmt);
        }
    }

    @Override
    public int deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // Same acquire, run and release order as deleteById, with nothing to bind.
        final SupportSQLiteStatement _stmt = this.deleteAllAccountsStatement.acquire();
        this.database.beginTransaction();
        try {
            // Returns how many account rows were removed; 0 on an empty table.
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            this.deleteAllAccountsStatement.release(_stmt);
        }
    }

    @Override
    public int deleteAlerts() {
        this.database.assertNotSuspendingTransaction();
        // Same pattern as deleteAll, but against the Alert table.
        final SupportSQLiteStatement _stmt = this.deleteAlertsStatement.acquire();
        this.database.beginTransaction();
        try {
            // Returns the number of alert rows removed; 0 when there were none.
            final int _result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
            this.deleteAlertsStatement.release(_stmt);
        }
    }

    @Override
    public int count() {
        // count(*) always returns exactly one row, so the zero fallback below applies only if the
        // cursor unexpectedly has no row.
        final String _sql = "SELECT count(*) FROM Account";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        // Runs synchronously on the caller's thread, unlike the Single-returning reads that defer
        // work until subscription.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Reads the single aggregate value from column 0; an empty table yields 0 from the
            // query itself.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            // The cursor is closed and the pooled query released in finally, so a read failure
            // does not leak either.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Single<Account> findById(final UUID id) {
        // The id is bound once, here, when findById is called, not at subscription time.
        final String _sql = "SELECT * FROM Account WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        final String _tmp = converters.fromUuid(id);
        if (_tmp == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, _tmp);
        }
        // The query runs only when the Single is subscribed, and each subscription runs call()
        // again against the same bound statement.
        return RxRoom.createSingle(new Callable<Account>() {
            @Override
            public Account call() throws Exception {
                final Cursor _cursor = DBUtil.query(AccountAlertDao.this.database, _statement, false, null);
                try {
                    // Columns are looked up by name, so the table's physical column order does not
                    // matter, but a missing column throws before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
                    final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
                    final int _cursorIndexOfPersonalIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "personalIdentifier");
                    final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
                    final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
                    final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
                    final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
                    final int _cursorIndexOfStations = CursorUtil.getColumnIndexOrThrow(_cursor, "stations");
                    final int _cursorIndexOfOptInSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "optInSystem");
                    final int _cursorIndexOfOptInPartner = CursorUtil.getColumnIndexOrThrow(_cursor, "optInPartner");
                    final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
                    final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
                    final int _cursorIndexOfComplement = CursorUtil.getColumnIndexOrThrow(_cursor, "complement");
                    final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
                    final int _cursorIndexOfZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipCode");
                    final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                    final int _cursorIndexOfPaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentId");
                    final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "isValid");
                    final int _cursorIndexOfMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "method");
                    final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumber");
                    final int _cursorIndexOfCardExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "cardExpirationDate");
                    final int _cursorIndexOfIban = CursorUtil.getColumnIndexOrThrow(_cursor, "iban");
                    final Account _result;
                    // Only the first row is used; if there is none, _result stays null and the
                    // Single fails below.
                    if (_cursor.moveToFirst()) {
                        final UUID _tmpId;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfId);
                        }
                        // The id column is read as a string and turned back into a UUID by the
                        // converter; a NULL column passes null into toUuid.
                        _tmpId = converters.toUuid(_tmp_1);
                        final String _tmpEmail;
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _tmpEmail = null;
                        } else {
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        }
                        final String _tmpFirstName;
                        if (_cursor.isNull(_cursorIndexOfFirstName)) {
                            _tmpFirstName = null;
                        } else {
                            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                        }
                        final String _tmpLastName;
                        if (_cursor.isNull(_cursorIndexOfLastName)) {
                            _tmpLastName = null;
                        } else {
                            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                        }
                        final String _tmpPersonalIdentifier;
                        if (_cursor.isNull(_cursorIndexOfPersonalIdentifier)) {
                            _tmpPersonalIdentifier = null;
                        } else {
                            _tmpPersonalIdentifier = _cursor.getString(_cursorIndexOfPersonalIdentifier);
                        }
                        final Account.Sex _tmpSex;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfSex)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfSex);
                        }
                        // A NULL sex column reaches toSex as null, and the converter decides what
                        // that becomes.
                        _tmpSex = converters.toSex(_tmp_2);
                        final Date _tmpBirthday;
                        final Long _tmp_3;
                        if (_cursor.isNull(_cursorIndexOfBirthday)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getLong(_cursorIndexOfBirthday);
                        }
                        _tmpBirthday = converters.toDate(_tmp_3);
                        final String _tmpPhoneNumber;
                        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                            _tmpPhoneNumber = null;
                        } else {
                            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                        }
                        final boolean _tmpIsCompleted;
                        final int _tmp_4;
                        // Boolean columns are read as ints and any non-zero value counts as true,
                        // matching the 1 or 0 written by the adapters.
                        _tmp_4 = _cursor.getInt(_cursorIndexOfIsCompleted);
                        _tmpIsCompleted = _tmp_4 != 0;
                        final List<Long> _tmpStations;
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfStations)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfStations);
                        }
                        // The stations string is parsed back into a List<Long> by the same
                        // converter that wrote it.
                        _tmpStations = converters.toLongList(_tmp_5);
                        final Account.OptIn _tmpOptInSystem;
                        final String _tmp_6;
                        if (_cursor.isNull(_cursorIndexOfOptInSystem)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getString(_cursorIndexOfOptInSystem);
                        }
                        _tmpOptInSystem = converters.toOptIn(_tmp_6);
                        final Account.OptIn _tmpOptInPartner;
                        final String _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfOptInPartner)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(_cursorIndexOfOptInPartner);
                        }
                        _tmpOptInPartner = converters.toOptIn(_tmp_7);
                        final boolean _tmpIsLocked;
                        final int _tmp_8;
                        _tmp_8 = _cursor.getInt(_cursorIndexOfIsLocked);
                        _tmpIsLocked = _tmp_8 != 0;
                        // The address is only built when at least one of its columns is set
                        final Address _tmpAddress;
                        // Address is null only when all five address columns are NULL. For
                        // example, a row with only city set still yields an Address with street,
                        // complement, zip code and country null.
                        if (!(_cursor.isNull(_cursorIndexOfStreet) && _cursor.isNull(_cursorIndexOfComplement) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfZipCode) && _cursor.isNull(_cursorIndexOfCountry))) {
                            final String _tmpStreet;
                            if (_cursor.isNull(_cursorIndexOfStreet)) {
                                _tmpStreet = null;
                            } else {
                                _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
                            }
                            final String _tmpComplement;
                            if (_cursor.isNull(_cursorIndexOfComplement)) {
                                _tmpComplement = null;
                            } else {
                                _tmpComplement = _cursor.getString(_cursorIndexOfComplement);
                            }
                            final String _tmpCity;
                            if (_cursor.isNull(_cursorIndexOfCity)) {
                                _tmpCity = null;
                            } else {
                                _tmpCity = _cursor.getString(_cursorIndexOfCity);
                            }
                            final String _tmpZipCode;
                            if (_cursor.isNull(_cursorIndexOfZipCode)) {
                                _tmpZipCode = null;
                            } else {
                                _tmpZipCode = _cursor.getString(_cursorIndexOfZipCode);
                            }
                            final String _tmpCountry;
                            if (_cursor.isNull(_cursorIndexOfCountry)) {
                                _tmpCountry = null;
                            } else {
                                _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                            }
                            _tmpAddress = new Address(_tmpStreet,_tmpComplement,_tmpCity,_tmpZipCode,_tmpCountry);
                        } else {
                            _tmpAddress = null;
                        }
                        // The payment is only built when at least one of its columns is set
                        final Payment _tmpPayment;
                        // Payment is null only when all six payment columns are NULL; because a
                        // stored payment always has isValid as 0 or 1, any row written with a
                        // payment passes this check.
                        if (!(_cursor.isNull(_cursorIndexOfPaymentId) && _cursor.isNull(_cursorIndexOfIsValid) && _cursor.isNull(_cursorIndexOfMethod) && _cursor.isNull(_cursorIndexOfCardNumber) && _cursor.isNull(_cursorIndexOfCardExpirationDate) && _cursor.isNull(_cursorIndexOfIban))) {
                            final UUID _tmpPaymentId;
                            final String _tmp_9;
                            if (_cursor.isNull(_cursorIndexOfPaymentId)) {
                                _tmp_9 = null;
                            } else {
                                _tmp_9 = _cursor.getString(_cursorIndexOfPaymentId);
                            }
                            _tmpPaymentId = converters.toUuid(_tmp_9);
                            final boolean _tmpIsValid;
                            final int _tmp_10;
                            // Inside this branch isValid may still be NULL if another payment
                            // column triggered it; the int read then decides the flag.
                            _tmp_10 = _cursor.getInt(_cursorIndexOfIsValid);
                            _tmpIsValid = _tmp_10 != 0;
                            final Payment.Method _tmpMethod;
                            final String _tmp_11;
                            if (_cursor.isNull(_cursorIndexOfMethod)) {
                                _tmp_11 = null;
                            } else {
                                _tmp_11 = _cursor.getString(_cursorIndexOfMethod);
                            }
                            _tmpMethod = converters.toPaymentMethod(_tmp_11);
                            final String _tmpCardNumber;
                            if (_cursor.isNull(_cursorIndexOfCardNumber)) {
                                _tmpCardNumber = null;
                            } else {
                                _tmpCardNumber = _cursor.getString(_cursorIndexOfCardNumber);
                            }
                            final Date _tmpCardExpirationDate;
                            final Long _tmp_12;
                            if (_cursor.isNull(_cursorIndexOfCardExpirationDate)) {
                                _tmp_12 = null;
                            } else {
                                _tmp_12 = _cursor.getLong(_cursorIndexOfCardExpirationDate);
                            }
                            // The expiration date comes back through the same Long-to-Date
                            // converter used for birthday.
                            _tmpCardExpirationDate = converters.toDate(_tmp_12);
                            final String _tmpIban;
                            if (_cursor.isNull(_cursorIndexOfIban)) {
                                _tmpIban = null;
                            } else {
                                _tmpIban = _cursor.getString(_cursorIndexOfIban);
                            }
                            _tmpPayment = new Payment(_tmpPaymentId,_tmpIsValid,_tmpMethod,_tmpCardNumber,_tmpCardExpirationDate,_tmpIban);
                        } else {
                            _tmpPayment = null;
                        }
                        // The Account constructor takes address and payment before stations and
                        // the opt-ins, an order different from the column order, so arguments must
                        // be matched by name and not by position.
                        _result = new Account(_tmpId, _tmpEmail, _tmpFirstName, _tmpLastName, _tmpPersonalIdentifier, _tmpSex, _tmpBirthday, _tmpPhoneNumber, _tmpIsCompleted, _tmpAddress, _tmpPayment, _tmpStations, _tmpOptInSystem, _tmpOptInPartner, _tmpIsLocked);
                    } else {
                        _result = null;
                    }
                    // A missing row becomes an EmptyResultSetException rather than a null value,
                    // so subscribers receive onError instead of a success.
                    if(_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here; the statement must stay usable for later
                    // subscriptions.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The bound statement goes back to Room's pool only when this callable is
                // finalized, since every subscription may still run it.
                _statement.release();
            }
        });
    }

    @Override
    public Single<List<Alert>> observeAlerts() {
        // The aliases fix the result order as value, isBlockingStatus, subscriptionId, which the
        // fixed indices below depend on.
        final String _sql = "SELECT `Alert`.`value` AS `value`, `Alert`.`isBlockingStatus` AS `isBlockingStatus`, `Alert`.`subscriptionId` AS `subscriptionId` FROM Alert";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Emits a single snapshot of the table per subscription; later changes to the table are
        // not pushed to existing subscribers by this Single.
        return RxRoom.createSingle(new Callable<List<Alert>>() {
            @Override
            public List<Alert> call() throws Exception {
                final Cursor _cursor = DBUtil.query(AccountAlertDao.this.database, _statement, false, null);
                try {
                    // Hard-coded positions match the SELECT list; reordering that list without
                    // changing these breaks the field mapping.
                    final int _cursorIndexOfValue = 0;
                    final int _cursorIndexOfIsBlockingStatus = 1;
                    final int _cursorIndexOfSubscriptionId = 2;
                    // Preallocated to the cursor's row count; an empty table produces an empty
                    // list, not an error as in findById.
                    final List<Alert> _result = new ArrayList<Alert>(_cursor.getCount());
                    // Rows are mapped in the order the cursor returns them; the query has no ORDER
                    // BY.
                    while (_cursor.moveToNext()) {
                        final Alert _item;
                        final Alert.Status _tmpValue;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfValue)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfValue);
                        }
                        // The status is restored with toAlertStatus, the reverse of
                        // fromAlertStatus in the alert adapter.
                        _tmpValue = converters.toAlertStatus(_tmp);
                        final boolean _tmpIsBlockingStatus;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsBlockingStatus);
                        _tmpIsBlockingStatus = _tmp_1 != 0;
                        final UUID _tmpSubscriptionId;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfSubscriptionId)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfSubscriptionId);
                        }
                        // The subscription id column is read as a string and converted back to a
                        // UUID, null passing through to the converter.
                        _tmpSubscriptionId = converters.toUuid(_tmp_2);
                        // Each row becomes one Alert built from status, blocking flag and
                        // subscription id, in that order.
                        _item = new Alert(_tmpValue,_tmpIsBlockingStatus,_tmpSubscriptionId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even when a converter throws during mapping.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // As in findById, the statement is returned to the pool only on finalization,
                // because the Single may be subscribed again.
                _statement.release();
            }
        });
    }

    /**
     * Returns an empty list; no converter classes are reported through this method.
     */
    public static List<java.lang.Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
