/*
 * Concrete LocalDatabase that Room's builder instantiates: it supplies the SQLite open helper that
 * creates, opens and validates four tables, the invalidation tracker over those tables, a bulk
 * wipe, and lazily built DAO objects. createOpenHelper wires a RoomOpenHelper delegate whose
 * callbacks run at lifecycle points: createAllTables when the file is first created, onOpen on
 * every open, validateMigration after an upgrade. The schema, the table list in
 * createInvalidationTracker and the delete list in clearAllTables must name the same tables, so
 * adding a table means changing all three plus the expected TableInfo. Each DAO getter passes this
 * instance to its DAO, so DAO queries run through this database's helper and tracker.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;
import android.os.Build;

import antara.systemhaus.com.android_leathermaterial_stock_taking.database.dao.LoginLocalDAO;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.dao.LoginLocalDAO_Impl;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.dao.PosicaoDepositoDAO;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.dao.PosicaoDepositoDAO_Impl;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.dao.StockTakingItemLocalDAO;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.dao.StockTakingItemLocalDAO_Impl;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.dao.StockTakingLocalDAO;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.dao.StockTakingLocalDAO_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class LocalDatabase_Impl extends LocalDatabase {
  /**
   * Cached DAO objects, each created on first request by its getter; volatile so the
   * unsynchronized fast-path read sees a fully built object.
   */
  private volatile LoginLocalDAO _loginLocalDAO;

  private volatile StockTakingLocalDAO _stockTakingLocalDAO;

  private volatile StockTakingItemLocalDAO _stockTakingItemLocalDAO;

  private volatile PosicaoDepositoDAO _posicaoDepositoDAO;

  /**
   * The RoomOpenHelper callback carries schema version 1 and two hash strings, which it checks
   * against the room_master_table row when an existing file is opened, throwing if they differ.
   * The helper itself comes from the factory configured on the builder.
   */
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // login_local is keyed by usuario; with foreign keys on, its id_inventory must match an
        // existing stock_taking_local id, and RESTRICT refuses to delete that parent row while a
        // login still points at it. Naming the parent before it exists is accepted because SQLite
        // checks foreign keys only when rows change.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `login_local` (`usuario` TEXT NOT NULL, `hash_password` TEXT NOT NULL, `id_inventory` INTEGER NOT NULL, `company_code` INTEGER NOT NULL, PRIMARY KEY(`usuario`), FOREIGN KEY(`id_inventory`) REFERENCES `stock_taking_local`(`id`) ON UPDATE NO ACTION ON DELETE RESTRICT )");
        _db.execSQL("CREATE  INDEX `index_login_local_usuario` ON `login_local` (`usuario`)");
        // An index on the child column lets SQLite check RESTRICT on a parent delete without
        // scanning login_local.
        _db.execSQL("CREATE  INDEX `index_login_local_id_inventory` ON `login_local` (`id_inventory`)");
        // Headers get an AUTOINCREMENT id, so ids of deleted rows are not reused; this id, not
        // id_inventory, is what login_local and stock_taking_item_local reference.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stock_taking_local` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_inventory` INTEGER NOT NULL, `dt_inventory` TEXT NOT NULL, `warehouse` TEXT NOT NULL, `description` TEXT NOT NULL, `usuario_stamp` TEXT NOT NULL, `nr_contagem` TEXT NOT NULL, `qtd_contagens` INTEGER NOT NULL, `situacao` TEXT NOT NULL, `inventory_flow` TEXT NOT NULL, `alert_volume_read` TEXT NOT NULL)");
        _db.execSQL("CREATE  INDEX `index_stock_taking_local_id_inventory` ON `stock_taking_local` (`id_inventory`)");
        _db.execSQL("CREATE  INDEX `index_stock_taking_local_situacao` ON `stock_taking_local` (`situacao`)");
        _db.execSQL("CREATE  INDEX `index_stock_taking_local_usuario_stamp` ON `stock_taking_local` (`usuario_stamp`)");
        // Item rows reference two bin_locations_local rows (bin_loc_id and bin_location_id_real)
        // and one header. Only id, stock_taking_local_id, id_inventory and situacao_sync are NOT
        // NULL, and a NULL bin reference skips its foreign-key check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stock_taking_item_local` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `stock_taking_local_id` INTEGER NOT NULL, `id_inventory` INTEGER NOT NULL, `id_inventory_detail` INTEGER, `volume_id` INTEGER, `volume_number` INTEGER, `volume_year` INTEGER, `nm_embalagem_volume` TEXT, `cd_unidade_main` TEXT, `cd_unidade_mana` TEXT, `bin_loc_id` INTEGER, `main_qtty` REAL, `man_qtty` REAL, `volume_scan` TEXT, `bin_loc_scan` TEXT, `target_executor` TEXT, `usuario_stamp` TEXT, `bin_location_id_real` INTEGER, `verify_qtty` INTEGER, `situacao_sync` TEXT NOT NULL, `data_hora_scan` TEXT, `isLocalUnexpectedVolume` INTEGER, FOREIGN KEY(`bin_loc_id`) REFERENCES `bin_locations_local`(`id`) ON UPDATE NO ACTION ON DELETE RESTRICT , FOREIGN KEY(`bin_location_id_real`) REFERENCES `bin_locations_local`(`id`) ON UPDATE NO ACTION ON DELETE RESTRICT , FOREIGN KEY(`stock_taking_local_id`) REFERENCES `stock_taking_local`(`id`) ON UPDATE NO ACTION ON DELETE RESTRICT )");
        // One index per foreign-key column keeps RESTRICT checks on parent deletes from scanning
        // the item table; volume_id and usuario_stamp get plain indexes too.
        _db.execSQL("CREATE  INDEX `index_stock_taking_item_local_volume_id` ON `stock_taking_item_local` (`volume_id`)");
        _db.execSQL("CREATE  INDEX `index_stock_taking_item_local_usuario_stamp` ON `stock_taking_item_local` (`usuario_stamp`)");
        _db.execSQL("CREATE  INDEX `index_stock_taking_item_local_bin_loc_id` ON `stock_taking_item_local` (`bin_loc_id`)");
        _db.execSQL("CREATE  INDEX `index_stock_taking_item_local_bin_location_id_real` ON `stock_taking_item_local` (`bin_location_id_real`)");
        _db.execSQL("CREATE  INDEX `index_stock_taking_item_local_stock_taking_local_id` ON `stock_taking_item_local` (`stock_taking_local_id`)");
        // Unlike the other tables, this id is not declared NOT NULL, which validateMigration
        // mirrors with notNull false; SQLite still assigns a rowid when NULL is inserted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bin_locations_local` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `bin_loc_id` INTEGER NOT NULL, `bin_loc_code` TEXT NOT NULL, `usuario_stamp` TEXT NOT NULL)");
        _db.execSQL("CREATE  INDEX `index_bin_locations_local_id` ON `bin_locations_local` (`id`)");
        _db.execSQL("CREATE  INDEX `index_bin_locations_local_bin_loc_id` ON `bin_locations_local` (`bin_loc_id`)");
        _db.execSQL("CREATE  INDEX `index_bin_locations_local_usuario_stamp` ON `bin_locations_local` (`usuario_stamp`)");
        // room_master_table holds one row under the fixed id 42, whose identity_hash
        // RoomOpenHelper reads on later opens to confirm the file matches this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"3fccdeb49e992f664d71f22a0477d9b8\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the four entity tables but leaves room_master_table; when the schema is rebuilt,
        // createAllTables rewrites that row through INSERT OR REPLACE.
        _db.execSQL("DROP TABLE IF EXISTS `login_local`");
        _db.execSQL("DROP TABLE IF EXISTS `stock_taking_local`");
        _db.execSQL("DROP TABLE IF EXISTS `stock_taking_item_local`");
        _db.execSQL("DROP TABLE IF EXISTS `bin_locations_local`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables on a new file, so callbacks registered through the builder
        // see the tables; the null check covers a database built without callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection before anything else runs, so database calls made from the
        // callbacks below have it.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the change tracking that lets observers of the four tables learn about writes;
        // it needs the already open connection.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // For each table it builds the expected columns, foreign keys and indexes, reads the
        // actual ones from the file with TableInfo.read, and throws IllegalStateException showing
        // both if they differ, so a mismatched schema stops the open. In each Column the boolean
        // means NOT NULL and the last number is the primary-key position: 1 for the key column, 0
        // otherwise.
        final HashMap<String, TableInfo.Column> _columnsLoginLocal = new HashMap<String, TableInfo.Column>(4);
        _columnsLoginLocal.put("usuario", new TableInfo.Column("usuario", "TEXT", true, 1));
        _columnsLoginLocal.put("hash_password", new TableInfo.Column("hash_password", "TEXT", true, 0));
        _columnsLoginLocal.put("id_inventory", new TableInfo.Column("id_inventory", "INTEGER", true, 0));
        _columnsLoginLocal.put("company_code", new TableInfo.Column("company_code", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoginLocal = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are parent table, ON DELETE action, ON UPDATE action, child columns, parent
        // columns; they must match the CREATE TABLE clause or validation fails.
        _foreignKeysLoginLocal.add(new TableInfo.ForeignKey("stock_taking_local", "RESTRICT", "NO ACTION", Arrays.asList("id_inventory"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesLoginLocal = new HashSet<TableInfo.Index>(2);
        _indicesLoginLocal.add(new TableInfo.Index("index_login_local_usuario", false, Arrays.asList("usuario")));
        _indicesLoginLocal.add(new TableInfo.Index("index_login_local_id_inventory", false, Arrays.asList("id_inventory")));
        final TableInfo _infoLoginLocal = new TableInfo("login_local", _columnsLoginLocal, _foreignKeysLoginLocal, _indicesLoginLocal);
        final TableInfo _existingLoginLocal = TableInfo.read(_db, "login_local");
        if (! _infoLoginLocal.equals(_existingLoginLocal)) {
          throw new IllegalStateException("Migration didn't properly handle login_local(antara.systemhaus.com.android_leathermaterial_stock_taking.database.domain.LoginLocal).\n"
                  + " Expected:\n" + _infoLoginLocal + "\n"
                  + " Found:\n" + _existingLoginLocal);
        }
        // A column added to the CREATE statement also needs an entry in this map, or validation
        // reports a mismatch on every migrated file.
        final HashMap<String, TableInfo.Column> _columnsStockTakingLocal = new HashMap<String, TableInfo.Column>(11);
        _columnsStockTakingLocal.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsStockTakingLocal.put("id_inventory", new TableInfo.Column("id_inventory", "INTEGER", true, 0));
        _columnsStockTakingLocal.put("dt_inventory", new TableInfo.Column("dt_inventory", "TEXT", true, 0));
        _columnsStockTakingLocal.put("warehouse", new TableInfo.Column("warehouse", "TEXT", true, 0));
        _columnsStockTakingLocal.put("description", new TableInfo.Column("description", "TEXT", true, 0));
        _columnsStockTakingLocal.put("usuario_stamp", new TableInfo.Column("usuario_stamp", "TEXT", true, 0));
        _columnsStockTakingLocal.put("nr_contagem", new TableInfo.Column("nr_contagem", "TEXT", true, 0));
        _columnsStockTakingLocal.put("qtd_contagens", new TableInfo.Column("qtd_contagens", "INTEGER", true, 0));
        _columnsStockTakingLocal.put("situacao", new TableInfo.Column("situacao", "TEXT", true, 0));
        _columnsStockTakingLocal.put("inventory_flow", new TableInfo.Column("inventory_flow", "TEXT", true, 0));
        _columnsStockTakingLocal.put("alert_volume_read", new TableInfo.Column("alert_volume_read", "TEXT", true, 0));
        // Empty set: stock_taking_local references no other table, so the file must show no
        // foreign keys on it either.
        final HashSet<TableInfo.ForeignKey> _foreignKeysStockTakingLocal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStockTakingLocal = new HashSet<TableInfo.Index>(3);
        _indicesStockTakingLocal.add(new TableInfo.Index("index_stock_taking_local_id_inventory", false, Arrays.asList("id_inventory")));
        _indicesStockTakingLocal.add(new TableInfo.Index("index_stock_taking_local_situacao", false, Arrays.asList("situacao")));
        _indicesStockTakingLocal.add(new TableInfo.Index("index_stock_taking_local_usuario_stamp", false, Arrays.asList("usuario_stamp")));
        final TableInfo _infoStockTakingLocal = new TableInfo("stock_taking_local", _columnsStockTakingLocal, _foreignKeysStockTakingLocal, _indicesStockTakingLocal);
        final TableInfo _existingStockTakingLocal = TableInfo.read(_db, "stock_taking_local");
        if (! _infoStockTakingLocal.equals(_existingStockTakingLocal)) {
          throw new IllegalStateException("Migration didn't properly handle stock_taking_local(antara.systemhaus.com.android_leathermaterial_stock_taking.database.domain.StockTakingLocal).\n"
                  + " Expected:\n" + _infoStockTakingLocal + "\n"
                  + " Found:\n" + _existingStockTakingLocal);
        }
        // The nullable columns carry notNull false here exactly where they lack NOT NULL in
        // createAllTables.
        final HashMap<String, TableInfo.Column> _columnsStockTakingItemLocal = new HashMap<String, TableInfo.Column>(22);
        _columnsStockTakingItemLocal.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsStockTakingItemLocal.put("stock_taking_local_id", new TableInfo.Column("stock_taking_local_id", "INTEGER", true, 0));
        _columnsStockTakingItemLocal.put("id_inventory", new TableInfo.Column("id_inventory", "INTEGER", true, 0));
        _columnsStockTakingItemLocal.put("id_inventory_detail", new TableInfo.Column("id_inventory_detail", "INTEGER", false, 0));
        _columnsStockTakingItemLocal.put("volume_id", new TableInfo.Column("volume_id", "INTEGER", false, 0));
        _columnsStockTakingItemLocal.put("volume_number", new TableInfo.Column("volume_number", "INTEGER", false, 0));
        _columnsStockTakingItemLocal.put("volume_year", new TableInfo.Column("volume_year", "INTEGER", false, 0));
        _columnsStockTakingItemLocal.put("nm_embalagem_volume", new TableInfo.Column("nm_embalagem_volume", "TEXT", false, 0));
        _columnsStockTakingItemLocal.put("cd_unidade_main", new TableInfo.Column("cd_unidade_main", "TEXT", false, 0));
        _columnsStockTakingItemLocal.put("cd_unidade_mana", new TableInfo.Column("cd_unidade_mana", "TEXT", false, 0));
        _columnsStockTakingItemLocal.put("bin_loc_id", new TableInfo.Column("bin_loc_id", "INTEGER", false, 0));
        _columnsStockTakingItemLocal.put("main_qtty", new TableInfo.Column("main_qtty", "REAL", false, 0));
        _columnsStockTakingItemLocal.put("man_qtty", new TableInfo.Column("man_qtty", "REAL", false, 0));
        _columnsStockTakingItemLocal.put("volume_scan", new TableInfo.Column("volume_scan", "TEXT", false, 0));
        _columnsStockTakingItemLocal.put("bin_loc_scan", new TableInfo.Column("bin_loc_scan", "TEXT", false, 0));
        _columnsStockTakingItemLocal.put("target_executor", new TableInfo.Column("target_executor", "TEXT", false, 0));
        _columnsStockTakingItemLocal.put("usuario_stamp", new TableInfo.Column("usuario_stamp", "TEXT", false, 0));
        _columnsStockTakingItemLocal.put("bin_location_id_real", new TableInfo.Column("bin_location_id_real", "INTEGER", false, 0));
        _columnsStockTakingItemLocal.put("verify_qtty", new TableInfo.Column("verify_qtty", "INTEGER", false, 0));
        _columnsStockTakingItemLocal.put("situacao_sync", new TableInfo.Column("situacao_sync", "TEXT", true, 0));
        _columnsStockTakingItemLocal.put("data_hora_scan", new TableInfo.Column("data_hora_scan", "TEXT", false, 0));
        _columnsStockTakingItemLocal.put("isLocalUnexpectedVolume", new TableInfo.Column("isLocalUnexpectedVolume", "INTEGER", false, 0));
        // Two keys point at bin_locations_local from different child columns, so each is a
        // distinct set element.
        final HashSet<TableInfo.ForeignKey> _foreignKeysStockTakingItemLocal = new HashSet<TableInfo.ForeignKey>(3);
        _foreignKeysStockTakingItemLocal.add(new TableInfo.ForeignKey("bin_locations_local", "RESTRICT", "NO ACTION", Arrays.asList("bin_loc_id"), Arrays.asList("id")));
        _foreignKeysStockTakingItemLocal.add(new TableInfo.ForeignKey("bin_locations_local", "RESTRICT", "NO ACTION", Arrays.asList("bin_location_id_real"), Arrays.asList("id")));
        _foreignKeysStockTakingItemLocal.add(new TableInfo.ForeignKey("stock_taking_local", "RESTRICT", "NO ACTION", Arrays.asList("stock_taking_local_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesStockTakingItemLocal = new HashSet<TableInfo.Index>(5);
        _indicesStockTakingItemLocal.add(new TableInfo.Index("index_stock_taking_item_local_volume_id", false, Arrays.asList("volume_id")));
        _indicesStockTakingItemLocal.add(new TableInfo.Index("index_stock_taking_item_local_usuario_stamp", false, Arrays.asList("usuario_stamp")));
        _indicesStockTakingItemLocal.add(new TableInfo.Index("index_stock_taking_item_local_bin_loc_id", false, Arrays.asList("bin_loc_id")));
        _indicesStockTakingItemLocal.add(new TableInfo.Index("index_stock_taking_item_local_bin_location_id_real", false, Arrays.asList("bin_location_id_real")));
        _indicesStockTakingItemLocal.add(new TableInfo.Index("index_stock_taking_item_local_stock_taking_local_id", false, Arrays.asList("stock_taking_local_id")));
        final TableInfo _infoStockTakingItemLocal = new TableInfo("stock_taking_item_local", _columnsStockTakingItemLocal, _foreignKeysStockTakingItemLocal, _indicesStockTakingItemLocal);
        final TableInfo _existingStockTakingItemLocal = TableInfo.read(_db, "stock_taking_item_local");
        if (! _infoStockTakingItemLocal.equals(_existingStockTakingItemLocal)) {
          throw new IllegalStateException("Migration didn't properly handle stock_taking_item_local(antara.systemhaus.com.android_leathermaterial_stock_taking.database.domain.StockTakingItemLocal).\n"
                  + " Expected:\n" + _infoStockTakingItemLocal + "\n"
                  + " Found:\n" + _existingStockTakingItemLocal);
        }
        final HashMap<String, TableInfo.Column> _columnsBinLocationsLocal = new HashMap<String, TableInfo.Column>(4);
        // notNull false matches the id declared without NOT NULL in createAllTables; changing only
        // one of the two would fail validation.
        _columnsBinLocationsLocal.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsBinLocationsLocal.put("bin_loc_id", new TableInfo.Column("bin_loc_id", "INTEGER", true, 0));
        _columnsBinLocationsLocal.put("bin_loc_code", new TableInfo.Column("bin_loc_code", "TEXT", true, 0));
        _columnsBinLocationsLocal.put("usuario_stamp", new TableInfo.Column("usuario_stamp", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBinLocationsLocal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBinLocationsLocal = new HashSet<TableInfo.Index>(3);
        _indicesBinLocationsLocal.add(new TableInfo.Index("index_bin_locations_local_id", false, Arrays.asList("id")));
        _indicesBinLocationsLocal.add(new TableInfo.Index("index_bin_locations_local_bin_loc_id", false, Arrays.asList("bin_loc_id")));
        _indicesBinLocationsLocal.add(new TableInfo.Index("index_bin_locations_local_usuario_stamp", false, Arrays.asList("usuario_stamp")));
        final TableInfo _infoBinLocationsLocal = new TableInfo("bin_locations_local", _columnsBinLocationsLocal, _foreignKeysBinLocationsLocal, _indicesBinLocationsLocal);
        final TableInfo _existingBinLocationsLocal = TableInfo.read(_db, "bin_locations_local");
        if (! _infoBinLocationsLocal.equals(_existingBinLocationsLocal)) {
          throw new IllegalStateException("Migration didn't properly handle bin_locations_local(antara.systemhaus.com.android_leathermaterial_stock_taking.database.domain.PosicaoDepositoLocal).\n"
                  + " Expected:\n" + _infoBinLocationsLocal + "\n"
                  + " Found:\n" + _existingBinLocationsLocal);
        }
      }
    }, "3fccdeb49e992f664d71f22a0477d9b8", "7d930b528101139fcb7ac10da3f3ffc0");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Tables observers may subscribe to; a table left out here never invalidates the queries that
    // read it.
    return new InvalidationTracker(this, "login_local","stock_taking_local","stock_taking_item_local","bin_locations_local");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // From API 21 (Lollipop), foreign-key checks are deferred to commit inside the transaction; on
    // older devices they are switched off for the duration instead.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Deferral lasts only for this transaction and postpones each foreign-key check to commit,
        // when every referencing row is also gone, so RESTRICT cannot fail mid-way.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Child tables are emptied before their parents: login_local and stock_taking_item_local
      // reference stock_taking_local, and items also reference bin_locations_local.
      _db.execSQL("DELETE FROM `login_local`");
      _db.execSQL("DELETE FROM `stock_taking_item_local`");
      _db.execSQL("DELETE FROM `stock_taking_local`");
      _db.execSQL("DELETE FROM `bin_locations_local`");
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded; if setTransactionSuccessful was not reached,
      // they are rolled back.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full checkpoint copies pending write-ahead-log content into the main database file; the
      // cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped while a caller's outer transaction is
      // still open; otherwise it rebuilds the file to release the space freed by the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public LoginLocalDAO loginLocalDAO() {
    // Double-checked lazy creation: the first check avoids locking once the DAO exists, and the
    // second, inside the lock, stops two threads from each building one. The other three getters
    // follow the same pattern.
    if (_loginLocalDAO != null) {
      return _loginLocalDAO;
    } else {
      synchronized(this) {
        if(_loginLocalDAO == null) {
          _loginLocalDAO = new LoginLocalDAO_Impl(this);
        }
        return _loginLocalDAO;
      }
    }
  }

  @Override
  public StockTakingLocalDAO stockTakingLocalDAO() {
    if (_stockTakingLocalDAO != null) {
      return _stockTakingLocalDAO;
    } else {
      synchronized(this) {
        if(_stockTakingLocalDAO == null) {
          _stockTakingLocalDAO = new StockTakingLocalDAO_Impl(this);
        }
        return _stockTakingLocalDAO;
      }
    }
  }

  @Override
  public StockTakingItemLocalDAO stockTakingItemLocalDAO() {
    if (_stockTakingItemLocalDAO != null) {
      return _stockTakingItemLocalDAO;
    } else {
      synchronized(this) {
        if(_stockTakingItemLocalDAO == null) {
          _stockTakingItemLocalDAO = new StockTakingItemLocalDAO_Impl(this);
        }
        return _stockTakingItemLocalDAO;
      }
    }
  }

  @Override
  public PosicaoDepositoDAO posicaoDepositoDAO() {
    if (_posicaoDepositoDAO != null) {
      return _posicaoDepositoDAO;
    } else {
      synchronized(this) {
        if(_posicaoDepositoDAO == null) {
          _posicaoDepositoDAO = new PosicaoDepositoDAO_Impl(this);
        }
        return _posicaoDepositoDAO;
      }
    }
  }
}
