/*
 * Defines the Room database that stores accounts, alerts, open-data stations and parks, news,
 * rewards, documents and sponsoring records in eight SQLite tables. createOpenHelper hands Room a
 * delegate that creates or drops those tables, checks on each open that the on-disk schema matches
 * the expected one column by column, and wires the invalidation tracker once the database is open.
 * The seven DAO getters lazily build one DAO per type, each bound to this database instance and so
 * sharing its connection and tracker. clearAllTables empties every table in one transaction and
 * then compacts the file.
 */
package com.telmerio.cyclocity.vls.data.source.local.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.AccountAlertDao;
import app.db.AccountDao;
import app.db.DocumentDao;
import app.db.DocumentDaoImpl;
import app.db.NewsDao;
import app.db.NewsDaoImpl;
import app.db.OpenDataParkDaoImpl;
import app.db.OpenDataStationDaoImpl;
import app.db.ParkDao;
import app.db.RewardDao;
import app.db.RewardDaoImpl;
import app.db.SponsoringDao;
import app.db.SponsoringDaoImpl;
import app.db.StationDao;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class that Room instantiates; it supplies the schema, the table list for
 * change tracking and the DAO instances declared abstract by VLSDatabase.
 */
@SuppressWarnings("unchecked")
public final class VLSDatabase_Impl extends VLSDatabase {
  /**
   * Each DAO field starts null and is filled at most once by its getter; volatile lets the
   * unlocked first read in the getter see a fully built DAO published by another thread.
   */
  private volatile AccountDao accountDao;

  private volatile StationDao stationDao;

  private volatile ParkDao parkDao;

  private volatile NewsDao newsDao;

  private volatile RewardDao rewardDao;

  private volatile DocumentDao documentDao;

  private volatile SponsoringDao sponsoringDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 30; RoomOpenHelper compares the first hash string with
    // the one stored in room_master_table, so it must stay identical to the value written in
    // createAllTables below.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(30) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes each CREATE a no-op when the table is already there, so running this
        // against a partly built file does not fail; columns marked NOT NULL here must match the
        // notNull flags checked in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Account` (`id` TEXT NOT NULL, `email` TEXT NOT NULL"
                + ", `firstName` TEXT, `lastName` TEXT, `personalIdentifier` TEXT, `sex` TEXT NOT NULL, `birthday` INTEGER, `phoneNumber` TEXT, `isCompleted` INTEGER NOT NULL, `stations` TEXT NOT NULL, `optInSystem` TEXT NOT NULL, `optInPartner` TEXT NOT NULL, `isLocked` INTEGER NOT NULL, `street` TEXT, `complement` TEXT, `city` TEXT, `zipCode` TEXT, `country` TEXT, `paymentId` TEXT, `isValid` INTEGER NOT NULL, `method` TEXT, `cardNumber` TEXT, `cardExpirationDate` INTEGER, `iban` TEXT, PRIMARY KEY(`id`))");
        // Alerts are keyed by their text value, so inserting a second alert with the same value
        // conflicts with the existing row rather than adding another.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Alert` (`value` TEXT NOT NULL, `isBlockingStatus` INTEGER NOT NULL, `subscriptionId` TEXT, PRIMARY KEY(`value`))");
        // Station capacity is stored flattened as three groups of eight counters (total, main,
        // overflow); total and main counters are NOT NULL while the eight overflow counters may be
        // null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OpenDataStation` (`id` INTEGER NOT NULL, `contractName` TEXT, `name` TEXT NOT NULL, `address` TEXT, `isBanking` INTEGER NOT NULL, `isBonus` INTEGER NOT NULL, `status` TEXT, `lastUpdate` INTEGER, `isConnected` INTEGER NOT NULL, `hasOverflow` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `vertices` TEXT, `totalStandscapacity` INTEGER NOT NULL, `totalStandsstands` INTEGER NOT NULL, `totalStandsbikes` INTEGER NOT NULL, `totalStandsmechanicalBikes` INTEGER NOT NULL, `totalStandselectricalBikes` INTEGER NOT NULL, `totalStandselectricalInternalBatteryBikes` INTEGER NOT NULL, `totalStandselectricalRemovableBatteryBikes` INTEGER NOT NULL, `totalStandscargoBikes` INTEGER NOT NULL, `mainStandscapacity` INTEGER NOT NULL, `mainStandsstands` INTEGER NOT NULL, `mainStandsbikes` INTEGER NOT NULL, `mainStandsmechanicalBikes` INTEGER NOT NULL, `mainStandselectricalBikes` INTEGER NOT NULL, `mainStandselectricalInternalBatteryBikes` INTEGER NOT NULL, `mainStandselectricalRemovableBatteryBikes` INTEGER NOT NULL, `mainStandscargoBikes` INTEGER NOT NULL, `overflowStandscapacity` INTEGER, `overflowStandsstands` INTEGER, `overflowStandsbikes` INTEGER, `overflowStandsmechanicalBikes` INTEGER, `overflowStandselectricalBikes` INTEGER, `overflowStandselectricalInternalBatteryBikes` INTEGER, `overflowStandselectricalRemovableBatteryBikes` INTEGER, `overflowStandscargoBikes` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `News` (`id` TEXT NOT NULL, `lastModified` INTEGER, `author` TEXT NOT NULL, `highPriority` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `image` TEXT, PRIMARY KEY(`id`))");
        // The only table whose key SQLite assigns itself: AUTOINCREMENT never reuses an id, even
        // after the row holding the highest id is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Reward` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contract` TEXT, `accountId` TEXT, `balance` INTEGER NOT NULL, `autoSpend` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OpenDataPark` (`number` INTEGER NOT NULL, `contractName` TEXT NOT NULL, `name` TEXT NOT NULL, `status` TEXT, `hasSurveillance` INTEGER NOT NULL, `isFree` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `total` INTEGER, `free` INTEGER, PRIMARY KEY(`number`))");
        // File bytes are stored inline as a BLOB, so every row carries its whole content;
        // expiredAt is the only nullable column here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Document` (`id` TEXT NOT NULL, `filename` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `content` BLOB NOT NULL, `expiredAt` INTEGER, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Sponsoring` (`id` INTEGER NOT NULL, `contract` TEXT NOT NULL, `platform` TEXT NOT NULL, `type` TEXT NOT NULL, `documentId` TEXT NOT NULL, `active` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Room's bookkeeping table; INSERT OR REPLACE on the fixed id keeps exactly one row, so
        // recreating tables overwrites the stored hash instead of adding a second one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9f9bc6ad26c529e753950548bfcb78e9')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the same eight tables createAllTables makes; a table added there must also be
        // dropped here or a destructive migration would leave it behind.
        _db.execSQL("DROP TABLE IF EXISTS `Account`");
        _db.execSQL("DROP TABLE IF EXISTS `Alert`");
        _db.execSQL("DROP TABLE IF EXISTS `OpenDataStation`");
        _db.execSQL("DROP TABLE IF EXISTS `News`");
        _db.execSQL("DROP TABLE IF EXISTS `Reward`");
        _db.execSQL("DROP TABLE IF EXISTS `OpenDataPark`");
        _db.execSQL("DROP TABLE IF EXISTS `Document`");
        _db.execSQL("DROP TABLE IF EXISTS `Sponsoring`");
        // Callbacks are told only after all tables are gone, so a listener sees the emptied
        // schema; a null list means no callbacks were registered.
        if (VLSDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = VLSDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            VLSDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs after the tables exist, letting registered callbacks seed data into a freshly
        // created database.
        if (VLSDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = VLSDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            VLSDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored and the invalidation tracker initialised before callbacks
        // run, so a callback that queries or observes tables already works against a ready
        // instance.
        VLSDatabase_Impl.this.mDatabase = _db;
        VLSDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (VLSDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = VLSDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            VLSDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Nothing needs to happen before migrations run for this schema.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Removes triggers Room keeps for FTS tables; none of the eight tables here is created as
        // FTS, so this finds nothing of its own to drop.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Validation builds the expected shape of each table, reads the real shape from SQLite and
        // compares them; the map capacity equals the column count, 24 here.
        final HashMap<String, TableInfo.Column> _columnsAccount = new HashMap<String, TableInfo.Column>(24);
        // The fourth argument is the column's position in the primary key, 1 for the single key
        // column and 0 for every other column; the third argument is the NOT NULL flag.
        _columnsAccount.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsAccount.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
        _columnsAccount.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
        _columnsAccount.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
        _columnsAccount.put("personalIdentifier", new TableInfo.Column("personalIdentifier", "TEXT", false, 0, null, 1));
        _columnsAccount.put("sex", new TableInfo.Column("sex", "TEXT", true, 0, null, 1));
        _columnsAccount.put("birthday", new TableInfo.Column("birthday", "INTEGER", false, 0, null, 1));
        _columnsAccount.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, 1));
        _columnsAccount.put("isCompleted", new TableInfo.Column("isCompleted", "INTEGER", true, 0, null, 1));
        _columnsAccount.put("stations", new TableInfo.Column("stations", "TEXT", true, 0, null, 1));
        _columnsAccount.put("optInSystem", new TableInfo.Column("optInSystem", "TEXT", true, 0, null, 1));
        _columnsAccount.put("optInPartner", new TableInfo.Column("optInPartner", "TEXT", true, 0, null, 1));
        _columnsAccount.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", true, 0, null, 1));
        _columnsAccount.put("street", new TableInfo.Column("street", "TEXT", false, 0, null, 1));
        _columnsAccount.put("complement", new TableInfo.Column("complement", "TEXT", false, 0, null, 1));
        _columnsAccount.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
        _columnsAccount.put("zipCode", new TableInfo.Column("zipCode", "TEXT", false, 0, null, 1));
        _columnsAccount.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
        _columnsAccount.put("paymentId", new TableInfo.Column("paymentId", "TEXT", false, 0, null, 1));
        _columnsAccount.put("isValid", new TableInfo.Column("isValid", "INTEGER", true, 0, null, 1));
        _columnsAccount.put("method", new TableInfo.Column("method", "TEXT", false, 0, null, 1));
        _columnsAccount.put("cardNumber", new TableInfo.Column("cardNumber", "TEXT", false, 0, null, 1));
        _columnsAccount.put("cardExpirationDate", new TableInfo.Column("cardExpirationDate", "INTEGER", false, 0, null, 1));
        _columnsAccount.put("iban", new TableInfo.Column("iban", "TEXT", false, 0, null, 1));
        // Empty foreign-key and index sets mean a database where someone added an index or
        // constraint to this table would fail the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccount = new TableInfo("Account", _columnsAccount, _foreignKeysAccount, _indicesAccount);
        // Reads columns, foreign keys and indices as SQLite reports them for the named table.
        final TableInfo _existingAccount = TableInfo.read(_db, "Account");
        // The first mismatching table ends validation; the message names the entity class and
        // prints both shapes, so later tables are not checked once one fails.
        if (!_infoAccount.equals(_existingAccount)) {
          return new RoomOpenHelper.ValidationResult(false, "Account(com.telmerio.cyclocity.vls.data.source.local.room.entity.Account).\n"
                  + " Expected:\n" + _infoAccount + "\n"
                  + " Found:\n" + _existingAccount);
        }
        // Alert is checked next, with its text value as primary key and a nullable subscriptionId.
        final HashMap<String, TableInfo.Column> _columnsAlert = new HashMap<String, TableInfo.Column>(3);
        _columnsAlert.put("value", new TableInfo.Column("value", "TEXT", true, 1, null, 1));
        _columnsAlert.put("isBlockingStatus", new TableInfo.Column("isBlockingStatus", "INTEGER", true, 0, null, 1));
        _columnsAlert.put("subscriptionId", new TableInfo.Column("subscriptionId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlert = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlert = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlert = new TableInfo("Alert", _columnsAlert, _foreignKeysAlert, _indicesAlert);
        final TableInfo _existingAlert = TableInfo.read(_db, "Alert");
        if (!_infoAlert.equals(_existingAlert)) {
          return new RoomOpenHelper.ValidationResult(false, "Alert(com.telmerio.cyclocity.vls.data.source.local.room.entity.Alert).\n"
                  + " Expected:\n" + _infoAlert + "\n"
                  + " Found:\n" + _existingAlert);
        }
        // 37 columns: 13 scalar columns plus three groups of eight stand counters; the overflow
        // group is the only one declared nullable.
        final HashMap<String, TableInfo.Column> _columnsOpenDataStation = new HashMap<String, TableInfo.Column>(37);
        _columnsOpenDataStation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsOpenDataStation.put("contractName", new TableInfo.Column("contractName", "TEXT", false, 0, null, 1));
        _columnsOpenDataStation.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsOpenDataStation.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
        _columnsOpenDataStation.put("isBanking", new TableInfo.Column("isBanking", "INTEGER", true, 0, null, 1));
        _columnsOpenDataStation.put("isBonus", new TableInfo.Column("isBonus", "INTEGER", true, 0, null, 1));
        _columnsOpenDataStation.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsOpenDataStation.put("lastUpdate", new TableInfo.Column("lastUpdate", "INTEGER", false, 0, null, 1));
        _columnsOpenDataStation.put("isConnected", new TableInfo.Column("isConnected", "INTEGER", true, 0, null, 1));
        _columnsOpenDataStation.put("hasOverflow", new TableInfo.Column("hasOverflow", "INTEGER", true, 0, null, 1));
        _columnsOpenDataStation.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        _columnsOpenDataStation.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        _columnsOpenDataStation.put("vertices", new TableInfo.Column("vertices", "TEXT", false, 0, null, 1));
        _columnsOpenDataStation.put("totalStandscapacity", new TableInfo.Column("totalStandscapacity", "INTEGER", true, 0, null, 1));
        _columnsOpenDataStation.put("totalStandsstands", new TableInfo.Column("totalStandsstands", "INTEGER", true, 0, null, 1));
        _columnsOpenDataStation.put("totalStandsbikes", new TableInfo.Column("totalStandsbikes", "INTEGER", true, 0, null, 1));
        _columnsOpenDataStation.put("totalStandsmechanicalBikes", new TableInfo.Column("totalStandsmechanicalBikes", "INTEGER", true, 0, null, 1));
        _columnsOpenDataStation.put("totalStandselectricalBikes", new TableInfo.Column("totalStandselectricalBikes", "INTEGER", true, 0, null, 1));
        _columnsOpenDataStation.put("totalStandselectricalInternalBatteryBikes", new TableInfo.Column("totalStandselectricalInternalBatteryBikes", "INTEGER", true, 0, null, 1));
        _columnsOpenDataStation.put("totalStandselectricalRemovableBatteryBikes", new TableInfo.Column("totalStandselectricalRemovableBatteryBikes", "INTEGER", true, 0, null, 1));
        _columnsOpenDataStation.put("totalStandscargoBikes", new TableInfo.Column("totalStandscargoBikes", "INTEGER", true, 0, null, 1));
        _columnsOpenDataStation.put("mainStandscapacity", new TableInfo.Column("mainStandscapacity", "INTEGER", true, 0, null, 1));
        _columnsOpenDataStation.put("mainStandsstands", new TableInfo.Column("mainStandsstands", "INTEGER", true, 0, null, 1));
        _columnsOpenDataStation.put("mainStandsbikes", new TableInfo.Column("mainStandsbikes", "INTEGER", true, 0, null, 1));
        _columnsOpenDataStation.put("mainStandsmechanicalBikes", new TableInfo.Column("mainStandsmechanicalBikes", "INTEGER", true, 0, null, 1));
        _columnsOpenDataStation.put("mainStandselectricalBikes", new TableInfo.Column("mainStandselectricalBikes", "INTEGER", true, 0, null, 1));
        _columnsOpenDataStation.put("mainStandselectricalInternalBatteryBikes", new TableInfo.Column("mainStandselectricalInternalBatteryBikes", "INTEGER", true, 0, null, 1));
        _columnsOpenDataStation.put("mainStandselectricalRemovableBatteryBikes", new TableInfo.Column("mainStandselectricalRemovableBatteryBikes", "INTEGER", true, 0, null, 1));
        _columnsOpenDataStation.put("mainStandscargoBikes", new TableInfo.Column("mainStandscargoBikes", "INTEGER", true, 0, null, 1));
        // The eight overflow columns pass false for NOT NULL, matching the CREATE statement;
        // flipping one without changing the other makes every open fail.
        _columnsOpenDataStation.put("overflowStandscapacity", new TableInfo.Column("overflowStandscapacity", "INTEGER", false, 0, null, 1));
        _columnsOpenDataStation.put("overflowStandsstands", new TableInfo.Column("overflowStandsstands", "INTEGER", false, 0, null, 1));
        _columnsOpenDataStation.put("overflowStandsbikes", new TableInfo.Column("overflowStandsbikes", "INTEGER", false, 0, null, 1));
        _columnsOpenDataStation.put("overflowStandsmechanicalBikes", new TableInfo.Column("overflowStandsmechanicalBikes", "INTEGER", false, 0, null, 1));
        _columnsOpenDataStation.put("overflowStandselectricalBikes", new TableInfo.Column("overflowStandselectricalBikes", "INTEGER", false, 0, null, 1));
        _columnsOpenDataStation.put("overflowStandselectricalInternalBatteryBikes", new TableInfo.Column("overflowStandselectricalInternalBatteryBikes", "INTEGER", false, 0, null, 1));
        _columnsOpenDataStation.put("overflowStandselectricalRemovableBatteryBikes", new TableInfo.Column("overflowStandselectricalRemovableBatteryBikes", "INTEGER", false, 0, null, 1));
        _columnsOpenDataStation.put("overflowStandscargoBikes", new TableInfo.Column("overflowStandscargoBikes", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOpenDataStation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOpenDataStation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOpenDataStation = new TableInfo("OpenDataStation", _columnsOpenDataStation, _foreignKeysOpenDataStation, _indicesOpenDataStation);
        final TableInfo _existingOpenDataStation = TableInfo.read(_db, "OpenDataStation");
        if (!_infoOpenDataStation.equals(_existingOpenDataStation)) {
          return new RoomOpenHelper.ValidationResult(false, "OpenDataStation(com.telmerio.cyclocity.vls.data.source.local.room.entity.OpenDataStation).\n"
                  + " Expected:\n" + _infoOpenDataStation + "\n"
                  + " Found:\n" + _existingOpenDataStation);
        }
        // News keeps lastModified, description and image nullable and everything else required.
        final HashMap<String, TableInfo.Column> _columnsNews = new HashMap<String, TableInfo.Column>(7);
        _columnsNews.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsNews.put("lastModified", new TableInfo.Column("lastModified", "INTEGER", false, 0, null, 1));
        _columnsNews.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, 1));
        _columnsNews.put("highPriority", new TableInfo.Column("highPriority", "INTEGER", true, 0, null, 1));
        _columnsNews.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsNews.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsNews.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNews = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNews = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNews = new TableInfo("News", _columnsNews, _foreignKeysNews, _indicesNews);
        final TableInfo _existingNews = TableInfo.read(_db, "News");
        if (!_infoNews.equals(_existingNews)) {
          return new RoomOpenHelper.ValidationResult(false, "News(com.telmerio.cyclocity.vls.data.source.local.room.entity.News).\n"
                  + " Expected:\n" + _infoNews + "\n"
                  + " Found:\n" + _existingNews);
        }
        // Reward's id is the primary key at position 1; AUTOINCREMENT itself is not part of this
        // comparison, only type, nullability and key position.
        final HashMap<String, TableInfo.Column> _columnsReward = new HashMap<String, TableInfo.Column>(5);
        _columnsReward.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsReward.put("contract", new TableInfo.Column("contract", "TEXT", false, 0, null, 1));
        _columnsReward.put("accountId", new TableInfo.Column("accountId", "TEXT", false, 0, null, 1));
        _columnsReward.put("balance", new TableInfo.Column("balance", "INTEGER", true, 0, null, 1));
        _columnsReward.put("autoSpend", new TableInfo.Column("autoSpend", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReward = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReward = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReward = new TableInfo("Reward", _columnsReward, _foreignKeysReward, _indicesReward);
        final TableInfo _existingReward = TableInfo.read(_db, "Reward");
        if (!_infoReward.equals(_existingReward)) {
          return new RoomOpenHelper.ValidationResult(false, "Reward(com.telmerio.cyclocity.vls.data.source.local.room.entity.Reward).\n"
                  + " Expected:\n" + _infoReward + "\n"
                  + " Found:\n" + _existingReward);
        }
        // Parks are keyed by number and allow null total and free counts.
        final HashMap<String, TableInfo.Column> _columnsOpenDataPark = new HashMap<String, TableInfo.Column>(10);
        _columnsOpenDataPark.put("number", new TableInfo.Column("number", "INTEGER", true, 1, null, 1));
        _columnsOpenDataPark.put("contractName", new TableInfo.Column("contractName", "TEXT", true, 0, null, 1));
        _columnsOpenDataPark.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsOpenDataPark.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsOpenDataPark.put("hasSurveillance", new TableInfo.Column("hasSurveillance", "INTEGER", true, 0, null, 1));
        _columnsOpenDataPark.put("isFree", new TableInfo.Column("isFree", "INTEGER", true, 0, null, 1));
        _columnsOpenDataPark.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        _columnsOpenDataPark.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        _columnsOpenDataPark.put("total", new TableInfo.Column("total", "INTEGER", false, 0, null, 1));
        _columnsOpenDataPark.put("free", new TableInfo.Column("free", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOpenDataPark = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOpenDataPark = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOpenDataPark = new TableInfo("OpenDataPark", _columnsOpenDataPark, _foreignKeysOpenDataPark, _indicesOpenDataPark);
        final TableInfo _existingOpenDataPark = TableInfo.read(_db, "OpenDataPark");
        if (!_infoOpenDataPark.equals(_existingOpenDataPark)) {
          return new RoomOpenHelper.ValidationResult(false, "OpenDataPark(com.telmerio.cyclocity.vls.data.source.local.room.entity.OpenDataPark).\n"
                  + " Expected:\n" + _infoOpenDataPark + "\n"
                  + " Found:\n" + _existingOpenDataPark);
        }
        // Document content is checked as BLOB, the one non-text, non-numeric affinity in the
        // schema besides REAL coordinates.
        final HashMap<String, TableInfo.Column> _columnsDocument = new HashMap<String, TableInfo.Column>(7);
        _columnsDocument.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsDocument.put("filename", new TableInfo.Column("filename", "TEXT", true, 0, null, 1));
        _columnsDocument.put("mimeType", new TableInfo.Column("mimeType", "TEXT", true, 0, null, 1));
        _columnsDocument.put("content", new TableInfo.Column("content", "BLOB", true, 0, null, 1));
        _columnsDocument.put("expiredAt", new TableInfo.Column("expiredAt", "INTEGER", false, 0, null, 1));
        _columnsDocument.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columnsDocument.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocument = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocument = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocument = new TableInfo("Document", _columnsDocument, _foreignKeysDocument, _indicesDocument);
        final TableInfo _existingDocument = TableInfo.read(_db, "Document");
        if (!_infoDocument.equals(_existingDocument)) {
          return new RoomOpenHelper.ValidationResult(false, "Document(com.telmerio.cyclocity.vls.data.source.local.room.entity.Document).\n"
                  + " Expected:\n" + _infoDocument + "\n"
                  + " Found:\n" + _existingDocument);
        }
        // Sponsoring requires all eight columns, including documentId, with no foreign key linking
        // it to Document.
        final HashMap<String, TableInfo.Column> _columnsSponsoring = new HashMap<String, TableInfo.Column>(8);
        _columnsSponsoring.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSponsoring.put("contract", new TableInfo.Column("contract", "TEXT", true, 0, null, 1));
        _columnsSponsoring.put("platform", new TableInfo.Column("platform", "TEXT", true, 0, null, 1));
        _columnsSponsoring.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsSponsoring.put("documentId", new TableInfo.Column("documentId", "TEXT", true, 0, null, 1));
        _columnsSponsoring.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, 1));
        _columnsSponsoring.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columnsSponsoring.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSponsoring = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSponsoring = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSponsoring = new TableInfo("Sponsoring", _columnsSponsoring, _foreignKeysSponsoring, _indicesSponsoring);
        final TableInfo _existingSponsoring = TableInfo.read(_db, "Sponsoring");
        if (!_infoSponsoring.equals(_existingSponsoring)) {
          return new RoomOpenHelper.ValidationResult(false, "Sponsoring(com.telmerio.cyclocity.vls.data.source.local.room.entity.Sponsoring).\n"
                  + " Expected:\n" + _infoSponsoring + "\n"
                  + " Found:\n" + _existingSponsoring);
        }
        // Reached only when all eight tables match their expected shape; a null message signals
        // success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9f9bc6ad26c529e753950548bfcb78e9", "c6fd8ce6b18c3be6dfbe3f772741986a");
    // A null configuration.name would give an in-memory database; the callback is the
    // RoomOpenHelper built above, so table creation, migration and validation all route through
    // the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory from the configuration decides which SQLite implementation backs the helper;
    // this method only assembles its settings.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Deleting every row and vacuuming is slow, so calling this from the main thread is rejected
    // before any work starts.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eight deletes share one transaction, so either every table is emptied or, on failure,
      // none is.
      super.beginTransaction();
      // No table declares foreign keys, so the delete order has no constraint to satisfy.
      _db.execSQL("DELETE FROM `Account`");
      _db.execSQL("DELETE FROM `Alert`");
      _db.execSQL("DELETE FROM `OpenDataStation`");
      _db.execSQL("DELETE FROM `News`");
      _db.execSQL("DELETE FROM `Reward`");
      _db.execSQL("DELETE FROM `OpenDataPark`");
      _db.execSQL("DELETE FROM `Document`");
      _db.execSQL("DELETE FROM `Sponsoring`");
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded; without setTransactionSuccessful the
      // transaction rolls back here.
      super.endTransaction();
      // A full WAL checkpoint copies pending changes into the main file so the following VACUUM
      // can rebuild and shrink it; the cursor is closed at once because only the side effect
      // matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so when this method is called within an outer
      // transaction the compaction is skipped and only the deletes remain.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views exist, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists every table that observers may watch; a table missing here would change without
    // notifying LiveData or Flow queries built on it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Account","Alert","OpenDataStation","News","Reward","OpenDataPark","Document","Sponsoring");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs, letting Room
    // check that the converters supplied at build time cover them.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // AccountDao is served by AccountAlertDao, so its converter list comes from that class.
    _typeConvertersMap.put(AccountDao.class, AccountAlertDao.getRequiredConverters());
    _typeConvertersMap.put(StationDao.class, OpenDataStationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ParkDao.class, OpenDataParkDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(NewsDao.class, NewsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RewardDao.class, RewardDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DocumentDao.class, DocumentDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SponsoringDao.class, SponsoringDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are declared, so none is returned for any version step.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // With no automatic migrations there are no specs to require; the returned set is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public AccountDao getAccountDao() {
    // Fast path without locking once the DAO exists.
    if (accountDao != null) {
      return accountDao;
    } else {
      // Locks on this database, the same monitor for all seven getters, so two threads racing on
      // first use build only one DAO.
      synchronized(this) {
        // Second check inside the lock: another thread may have built the DAO between the unlocked
        // read and acquiring the lock.
        if(accountDao == null) {
          // The AccountDao implementation is AccountAlertDao, bound to this database instance.
          accountDao = new AccountAlertDao(this);
        }
        return accountDao;
      }
    }
  }

  @Override
  public DocumentDao getDocumentDao() {
    // Same double-checked lazy creation as getAccountDao, here building DocumentDaoImpl.
    if (documentDao != null) {
      return documentDao;
    } else {
      synchronized(this) {
        if(documentDao == null) {
          documentDao = new DocumentDaoImpl(this);
        }
        return documentDao;
      }
    }
  }

  @Override
  public NewsDao getNewsDao() {
    // Same double-checked lazy creation, here building NewsDaoImpl.
    if (newsDao != null) {
      return newsDao;
    } else {
      synchronized(this) {
        if(newsDao == null) {
          newsDao = new NewsDaoImpl(this);
        }
        return newsDao;
      }
    }
  }

  @Override
  public ParkDao getParkDao() {
    // Same double-checked lazy creation; ParkDao is served by OpenDataParkDaoImpl.
    if (parkDao != null) {
      return parkDao;
    } else {
      synchronized(this) {
        if(parkDao == null) {
          parkDao = new OpenDataParkDaoImpl(this);
        }
        return parkDao;
      }
    }
  }

  @Override
  public RewardDao getRewardDao() {
    // Same double-checked lazy creation, here building RewardDaoImpl.
    if (rewardDao != null) {
      return rewardDao;
    } else {
      synchronized(this) {
        if(rewardDao == null) {
          rewardDao = new RewardDaoImpl(this);
        }
        return rewardDao;
      }
    }
  }

  @Override
  public SponsoringDao getSponsoringDao() {
    // Same double-checked lazy creation, here building SponsoringDaoImpl.
    if (sponsoringDao != null) {
      return sponsoringDao;
    } else {
      synchronized(this) {
        if(sponsoringDao == null) {
          sponsoringDao = new SponsoringDaoImpl(this);
        }
        return sponsoringDao;
      }
    }
  }

  @Override
  public StationDao getStationDao() {
    // Same double-checked lazy creation; StationDao is served by OpenDataStationDaoImpl.
    if (stationDao != null) {
      return stationDao;
    } else {
      synchronized(this) {
        if(stationDao == null) {
          stationDao = new OpenDataStationDaoImpl(this);
        }
        return stationDao;
      }
    }
  }
}
