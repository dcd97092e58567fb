/*
 * Stores and reads StockTakingLocal rows in the stock_taking_local table through a RoomDatabase:
 * one insert, one delete by user, and two lookups by user. One lookup returns a single snapshot
 * and the other returns a LiveData that runs the query again whenever the table changes. Writes
 * use statements built once in the constructor and run inside a transaction. Reads bind the user,
 * run SELECT *, and map the first row column by column, converting the date and the two enums
 * through their converters. The INSERT binding and both row mappers handle the same eleven
 * columns, so a new field has to be added in all three places.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking.database.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import antara.systemhaus.com.android_leathermaterial_stock_taking.database.converters.LocalDateConverter;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.domain.InventoryFlowEnum;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.domain.StockTakingLocal;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.domain.StockTakingStatusEnum;

import org.joda.time.LocalDate;

import java.util.Set;

@SuppressWarnings("unchecked")
public class StockTakingLocalDAO_Impl implements StockTakingLocalDAO {
  /**
   * Shared by every method; it supplies the transactions, the queries and the invalidation tracker
   * that the LiveData query observes.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused by insert(); it holds the INSERT text and binds one entity into it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfStockTakingLocal;

  /**
   * DELETE statement that deleteForUser acquires and must release after each use so that later
   * calls can reuse it.
   */
  private final SharedSQLiteStatement __deleteForUserSharedSQLiteStatement;

  public StockTakingLocalDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStockTakingLocal = new EntityInsertionAdapter<StockTakingLocal>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT means a row that breaks a constraint, such as a duplicate id, aborts the
        // statement and throws, so an existing record is never silently replaced.
        return "INSERT OR ABORT INTO `stock_taking_local`(`id`,`id_inventory`,`dt_inventory`,`warehouse`,`description`,`usuario_stamp`,`nr_contagem`,`qtd_contagens`,`situacao`,`inventory_flow`,`alert_volume_read`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StockTakingLocal value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getIdBinLocationInventory() == null) {
          stmt.bindNull(2);
        } else {
          // The entity field idBinLocationInventory goes to the id_inventory column, and both
          // mappers read it back from that same column.
          stmt.bindLong(2, value.getIdBinLocationInventory());
        }
        final String _tmp;
        // The date is stored as the text that LocalDateConverter returns, and as NULL when the
        // converter returns null.
        _tmp = LocalDateConverter.toString(value.getDtInventory());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getWarehouse() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWarehouse());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getUsuarioStamp() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUsuarioStamp());
        }
        if (value.getNrContagem() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNrContagem());
        }
        if (value.getQtdContagensTotais() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getQtdContagensTotais());
        }
        final String _tmp_1;
        // The status is stored as the string its converter returns, and as NULL when that string
        // is null.
        _tmp_1 = StockTakingStatusEnum.Converter.toValue(value.getSituacao());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        final String _tmp_2;
        // The flow is stored as its code, VBVB or BVVB; a null flow converts to null and binds
        // NULL.
        _tmp_2 = InventoryFlowEnum.Converter.toValue(value.getInventoryFlow());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        if (value.getAlertVolumeRead() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAlertVolumeRead());
        }
      }
    };
    this.__deleteForUserSharedSQLiteStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The query uses LIKE, so '%' and '_' in the user name act as wildcards, and SQLite
        // compares ASCII letters without regard to case. A null user makes the condition NULL, so
        // nothing is deleted. The upper-case table name still matches stock_taking_local because
        // SQLite table names ignore case.
        final String _query = "Delete from STOCK_TAKING_LOCAL where usuario_stamp like ? ";
        return _query;
      }
    };
  }

  @Override
  public void insert(final StockTakingLocal stockTakingLocal) {
    // If the insert aborts and throws, setTransactionSuccessful is skipped and endTransaction
    // rolls the transaction back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStockTakingLocal.insert(stockTakingLocal);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteForUser(String usuario) {
    // The statement is acquired before the transaction and released in finally, after
    // endTransaction, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __deleteForUserSharedSQLiteStatement.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (usuario == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, usuario);
      }
      // The count of deleted rows is discarded; every row whose stamp matches the pattern is
      // removed in this one transaction.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteForUserSharedSQLiteStatement.release(_stmt);
    }
  }

  @Override
  public LiveData<StockTakingLocal> getForTheUserLiveData(String usuario) {
    final String _sql = "Select * from STOCK_TAKING_LOCAL where usuario_stamp = ? ";
    // The query is acquired with one argument slot and bound here, outside compute(), so every
    // recompute reuses the same bound statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (usuario == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, usuario);
    }
    // compute() runs when the LiveData first needs a value and again after each invalidation, and
    // it emits the current row or null.
    return (new ComputableLiveData<StockTakingLocal>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected StockTakingLocal compute() {
        // The observer is created on the first compute and kept in a field, so it is registered
        // only once. It is a weak observer, so this field is what keeps it alive.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("STOCK_TAKING_LOCAL") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any change to STOCK_TAKING_LOCAL triggers a recompute, even when the changed row
              // belongs to another user.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfIdBinLocationInventory = _cursor.getColumnIndexOrThrow("id_inventory");
          final int _cursorIndexOfDtInventory = _cursor.getColumnIndexOrThrow("dt_inventory");
          final int _cursorIndexOfWarehouse = _cursor.getColumnIndexOrThrow("warehouse");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfUsuarioStamp = _cursor.getColumnIndexOrThrow("usuario_stamp");
          final int _cursorIndexOfNrContagem = _cursor.getColumnIndexOrThrow("nr_contagem");
          final int _cursorIndexOfQtdContagensTotais = _cursor.getColumnIndexOrThrow("qtd_contagens");
          final int _cursorIndexOfSituacao = _cursor.getColumnIndexOrThrow("situacao");
          final int _cursorIndexOfInventoryFlow = _cursor.getColumnIndexOrThrow("inventory_flow");
          final int _cursorIndexOfAlertVolumeRead = _cursor.getColumnIndexOrThrow("alert_volume_read");
          final StockTakingLocal _result;
          // Only the first matching row is mapped, so any further rows for the same user are
          // ignored, and an empty result yields null.
          if(_cursor.moveToFirst()) {
            _result = new StockTakingLocal();
            final Integer _tmpId;
            // Integer columns are checked with isNull first, so a NULL stays null instead of being
            // read as a primitive int.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final Integer _tmpIdBinLocationInventory;
            if (_cursor.isNull(_cursorIndexOfIdBinLocationInventory)) {
              _tmpIdBinLocationInventory = null;
            } else {
              _tmpIdBinLocationInventory = _cursor.getInt(_cursorIndexOfIdBinLocationInventory);
            }
            _result.setIdBinLocationInventory(_tmpIdBinLocationInventory);
            final LocalDate _tmpDtInventory;
            final String _tmp;
            // Text columns are read directly, because getString returns null for a NULL column.
            _tmp = _cursor.getString(_cursorIndexOfDtInventory);
            _tmpDtInventory = LocalDateConverter.toLocalDate(_tmp);
            _result.setDtInventory(_tmpDtInventory);
            final String _tmpWarehouse;
            _tmpWarehouse = _cursor.getString(_cursorIndexOfWarehouse);
            _result.setWarehouse(_tmpWarehouse);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _result.setDescription(_tmpDescription);
            final String _tmpUsuarioStamp;
            _tmpUsuarioStamp = _cursor.getString(_cursorIndexOfUsuarioStamp);
            _result.setUsuarioStamp(_tmpUsuarioStamp);
            final String _tmpNrContagem;
            _tmpNrContagem = _cursor.getString(_cursorIndexOfNrContagem);
            _result.setNrContagem(_tmpNrContagem);
            final Integer _tmpQtdContagensTotais;
            if (_cursor.isNull(_cursorIndexOfQtdContagensTotais)) {
              _tmpQtdContagensTotais = null;
            } else {
              _tmpQtdContagensTotais = _cursor.getInt(_cursorIndexOfQtdContagensTotais);
            }
            _result.setQtdContagensTotais(_tmpQtdContagensTotais);
            final StockTakingStatusEnum _tmpSituacao;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfSituacao);
            _tmpSituacao = StockTakingStatusEnum.Converter.toSituacao(_tmp_1);
            _result.setSituacao(_tmpSituacao);
            final InventoryFlowEnum _tmpInventoryFlow;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfInventoryFlow);
            // An unknown or null flow code becomes null here and does not throw.
            _tmpInventoryFlow = InventoryFlowEnum.Converter.toInventoryFlow(_tmp_2);
            _result.setInventoryFlow(_tmpInventoryFlow);
            final String _tmpAlertVolumeRead;
            _tmpAlertVolumeRead = _cursor.getString(_cursorIndexOfAlertVolumeRead);
            _result.setAlertVolumeRead(_tmpAlertVolumeRead);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound query must outlive every recompute, so it is released only when this object is
        // finalized.
        _statement.release();
      }
    }).getLiveData();
  }

  @Override
  public StockTakingLocal getForTheUser(String usuario) {
    // Same query and row mapping as the LiveData variant, but run once on the calling thread.
    final String _sql = "Select * from STOCK_TAKING_LOCAL where usuario_stamp = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (usuario == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, usuario);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIdBinLocationInventory = _cursor.getColumnIndexOrThrow("id_inventory");
      final int _cursorIndexOfDtInventory = _cursor.getColumnIndexOrThrow("dt_inventory");
      final int _cursorIndexOfWarehouse = _cursor.getColumnIndexOrThrow("warehouse");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfUsuarioStamp = _cursor.getColumnIndexOrThrow("usuario_stamp");
      final int _cursorIndexOfNrContagem = _cursor.getColumnIndexOrThrow("nr_contagem");
      final int _cursorIndexOfQtdContagensTotais = _cursor.getColumnIndexOrThrow("qtd_contagens");
      final int _cursorIndexOfSituacao = _cursor.getColumnIndexOrThrow("situacao");
      final int _cursorIndexOfInventoryFlow = _cursor.getColumnIndexOrThrow("inventory_flow");
      final int _cursorIndexOfAlertVolumeRead = _cursor.getColumnIndexOrThrow("alert_volume_read");
      final StockTakingLocal _result;
      if(_cursor.moveToFirst()) {
        _result = new StockTakingLocal();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Integer _tmpIdBinLocationInventory;
        if (_cursor.isNull(_cursorIndexOfIdBinLocationInventory)) {
          _tmpIdBinLocationInventory = null;
        } else {
          _tmpIdBinLocationInventory = _cursor.getInt(_cursorIndexOfIdBinLocationInventory);
        }
        _result.setIdBinLocationInventory(_tmpIdBinLocationInventory);
        final LocalDate _tmpDtInventory;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfDtInventory);
        _tmpDtInventory = LocalDateConverter.toLocalDate(_tmp);
        _result.setDtInventory(_tmpDtInventory);
        final String _tmpWarehouse;
        _tmpWarehouse = _cursor.getString(_cursorIndexOfWarehouse);
        _result.setWarehouse(_tmpWarehouse);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final String _tmpUsuarioStamp;
        _tmpUsuarioStamp = _cursor.getString(_cursorIndexOfUsuarioStamp);
        _result.setUsuarioStamp(_tmpUsuarioStamp);
        final String _tmpNrContagem;
        _tmpNrContagem = _cursor.getString(_cursorIndexOfNrContagem);
        _result.setNrContagem(_tmpNrContagem);
        final Integer _tmpQtdContagensTotais;
        if (_cursor.isNull(_cursorIndexOfQtdContagensTotais)) {
          _tmpQtdContagensTotais = null;
        } else {
          _tmpQtdContagensTotais = _cursor.getInt(_cursorIndexOfQtdContagensTotais);
        }
        _result.setQtdContagensTotais(_tmpQtdContagensTotais);
        final StockTakingStatusEnum _tmpSituacao;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfSituacao);
        _tmpSituacao = StockTakingStatusEnum.Converter.toSituacao(_tmp_1);
        _result.setSituacao(_tmpSituacao);
        final InventoryFlowEnum _tmpInventoryFlow;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfInventoryFlow);
        _tmpInventoryFlow = InventoryFlowEnum.Converter.toInventoryFlow(_tmp_2);
        _result.setInventoryFlow(_tmpInventoryFlow);
        final String _tmpAlertVolumeRead;
        _tmpAlertVolumeRead = _cursor.getString(_cursorIndexOfAlertVolumeRead);
        _result.setAlertVolumeRead(_tmpAlertVolumeRead);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData variant, the statement is released straight after the single read.
      _statement.release();
    }
  }
}
