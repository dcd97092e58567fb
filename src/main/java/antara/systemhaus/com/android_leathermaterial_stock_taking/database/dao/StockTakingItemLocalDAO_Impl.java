/*
 * Stores, updates and queries stock-taking item rows in the stock_taking_item_local table through
 * a Room database, and tracks each row's sync state with the letters 'P' and 'T' in situacao_sync.
 * Every write runs inside a transaction that is begun, marked successful and ended in a finally
 * block, so an exception before the success mark rolls the change back. The two lookups by volume
 * return plain lists built from a cursor on the calling thread. Three readers instead return
 * LiveData whose query reruns whenever an observed table changes. updateToSyncOk moves a row to
 * 'T', which removes it from getNextPendingToSync and adds it to getLastSentSyncLog and to the
 * transmitted count, while setAllDataToPending puts every row back to 'P'.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking.database.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import antara.systemhaus.com.android_leathermaterial_stock_taking.database.converters.LocalDateTimeConverter;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.domain.StockTakingItemLocal;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.domain.StockTakingItemStatusEnum;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.views.InventorySyncSentItemView;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.views.PosicaoSyncStockTakingView;
import antara.systemhaus.com.android_leathermaterial_stock_taking.database.views.StockTakingLastScannedLogView;
import antara.systemhaus.com.android_leathermaterial_stock_taking.domain.offline.StockTakingItemDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The unchecked warnings come from the two adapter fields, which are declared with the raw
 * EntityInsertionAdapter and EntityDeletionOrUpdateAdapter types and are called with
 * StockTakingItemLocal arguments.
 */
@SuppressWarnings("unchecked")
public class StockTakingItemLocalDAO_Impl implements StockTakingItemLocalDAO {
  /**
   * Single database handle shared by every method: it runs the cursors, supplies the
   * beginTransaction, setTransactionSuccessful and endTransaction calls, and owns the invalidation
   * tracker that the LiveData readers register with.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter whose bind order must match the column list in its createQuery string one for
   * one. A column added to the table needs a new placeholder, a new bind call and a matching read
   * in both find methods.
   */
  private final EntityInsertionAdapter __insertionAdapterOfStockTakingItemLocal;

  /**
   * Update adapter that binds the same 22 columns as the insert and then binds the id a second
   * time for the WHERE clause, so it takes 23 arguments in total.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfStockTakingItemLocal;

  /**
   * Shared statements are acquired before use and released afterwards, so one compiled statement
   * per SQL text is reused across calls instead of being rebuilt each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteForUser;

  private final SharedSQLiteStatement __preparedStmtOfUpdateToSyncOk;

  private final SharedSQLiteStatement __preparedStmtOfSetAllDataToPending;

  /**
   * Only creates the adapters and shared statements and supplies their SQL text through
   * createQuery. Nothing is read from or written to the database here.
   */
  public StockTakingItemLocalDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStockTakingItemLocal = new EntityInsertionAdapter<StockTakingItemLocal>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint failure stops this one statement and throws instead of
        // replacing or skipping the row. The exception then reaches insert, where the missing
        // setTransactionSuccessful call makes the transaction roll back.
        return "INSERT OR ABORT INTO `stock_taking_item_local`(`id`,`stock_taking_local_id`,`id_inventory`,`id_inventory_detail`,`volume_id`,`volume_number`,`volume_year`,`nm_embalagem_volume`,`cd_unidade_main`,`cd_unidade_mana`,`bin_loc_id`,`main_qtty`,`man_qtty`,`volume_scan`,`bin_loc_scan`,`target_executor`,`usuario_stamp`,`bin_location_id_real`,`verify_qtty`,`situacao_sync`,`data_hora_scan`,`isLocalUnexpectedVolume`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 22 in the order of the column list above. Every nullable field is
      // tested first and bound as NULL when absent, so a half-filled entity is written without
      // throwing here.
      @Override
      public void bind(SupportSQLiteStatement stmt, StockTakingItemLocal value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getStockTakingLocalId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getStockTakingLocalId());
        }
        if (value.getIdBinLocationInventory() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getIdBinLocationInventory());
        }
        if (value.getIdBinLocationInventoryDetail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getIdBinLocationInventoryDetail());
        }
        if (value.getIdVolume() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getIdVolume());
        }
        if (value.getNrVolume() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getNrVolume());
        }
        if (value.getNrAnoVolume() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getNrAnoVolume());
        }
        if (value.getNmEmbalagemVolume() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNmEmbalagemVolume());
        }
        if (value.getCdUnidadeMedidoMain() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCdUnidadeMedidoMain());
        }
        if (value.getCdUnidadeMedidaManagerial() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCdUnidadeMedidaManagerial());
        }
        if (value.getIdPosicaoDeposito() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getIdPosicaoDeposito());
        }
        // Both quantities are bound as REAL through bindDouble, so a value such as 12.5 keeps its
        // fraction. The find methods read these columns back with getDouble.
        if (value.getMainQuantity() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getMainQuantity());
        }
        if (value.getManagerialQuantity() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getManagerialQuantity());
        }
        if (value.getVolumeScan() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getVolumeScan());
        }
        if (value.getBinLocationScan() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBinLocationScan());
        }
        if (value.getTargetExecutor() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTargetExecutor());
        }
        if (value.getUsuarioStamp() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUsuarioStamp());
        }
        if (value.getIdPosicaoDepositoReal() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getIdPosicaoDepositoReal());
        }
        // Boolean true is stored as 1, false as 0 and null stays NULL. Every reader in this class
        // undoes the mapping with != 0, so any nonzero number read back counts as true.
        final Integer _tmp;
        if (value.getVerifyQuantity() == null) {
          _tmp = null;
        } else {
          _tmp = value.getVerifyQuantity() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp);
        }
        // The enum is stored as the text returned by StockTakingItemStatusEnum.Converter.toValue.
        // Queries below compare the column with the literals 'T' and 'P', and updateToSyncOk
        // writes 'T' directly, so the converter's strings must use those same letters for both
        // paths to agree.
        final String _tmp_1 = StockTakingItemStatusEnum.Converter.toValue(value.getSituacaoSync());
        if (_tmp_1 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_1);
        }
        // The scan time is stored as the text from LocalDateTimeConverter.toString. The log, sent
        // and pending queries all sort on this text, so its format decides their order.
        final String _tmp_2 = LocalDateTimeConverter.toString(value.getDtHoraScan());
        if (_tmp_2 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_2);
        }
        // Same 1, 0 or NULL encoding as verify_qtty above, applied to the unexpected-volume flag
        // in the last column.
        final Integer _tmp_3;
        if (value.getLocalUnexpectedVolume() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getLocalUnexpectedVolume() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_3);
        }
      }
    };
    this.__updateAdapterOfStockTakingItemLocal = new EntityDeletionOrUpdateAdapter<StockTakingItemLocal>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column, including id itself, on the row whose current id matches. OR
        // ABORT throws on a constraint failure, and update then rolls the transaction back.
        return "UPDATE OR ABORT `stock_taking_item_local` SET `id` = ?,`stock_taking_local_id` = ?,`id_inventory` = ?,`id_inventory_detail` = ?,`volume_id` = ?,`volume_number` = ?,`volume_year` = ?,`nm_embalagem_volume` = ?,`cd_unidade_main` = ?,`cd_unidade_mana` = ?,`bin_loc_id` = ?,`main_qtty` = ?,`man_qtty` = ?,`volume_scan` = ?,`bin_loc_scan` = ?,`target_executor` = ?,`usuario_stamp` = ?,`bin_location_id_real` = ?,`verify_qtty` = ?,`situacao_sync` = ?,`data_hora_scan` = ?,`isLocalUnexpectedVolume` = ? WHERE `id` = ?";
      }

      // Positions 1 to 22 repeat the insert binding exactly. Only position 23 is added, for the
      // WHERE clause at the end of the query.
      @Override
      public void bind(SupportSQLiteStatement stmt, StockTakingItemLocal value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getStockTakingLocalId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getStockTakingLocalId());
        }
        if (value.getIdBinLocationInventory() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getIdBinLocationInventory());
        }
        if (value.getIdBinLocationInventoryDetail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getIdBinLocationInventoryDetail());
        }
        if (value.getIdVolume() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getIdVolume());
        }
        if (value.getNrVolume() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getNrVolume());
        }
        if (value.getNrAnoVolume() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getNrAnoVolume());
        }
        if (value.getNmEmbalagemVolume() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNmEmbalagemVolume());
        }
        if (value.getCdUnidadeMedidoMain() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCdUnidadeMedidoMain());
        }
        if (value.getCdUnidadeMedidaManagerial() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCdUnidadeMedidaManagerial());
        }
        if (value.getIdPosicaoDeposito() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getIdPosicaoDeposito());
        }
        if (value.getMainQuantity() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getMainQuantity());
        }
        if (value.getManagerialQuantity() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getManagerialQuantity());
        }
        if (value.getVolumeScan() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getVolumeScan());
        }
        if (value.getBinLocationScan() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBinLocationScan());
        }
        if (value.getTargetExecutor() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTargetExecutor());
        }
        if (value.getUsuarioStamp() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUsuarioStamp());
        }
        if (value.getIdPosicaoDepositoReal() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getIdPosicaoDepositoReal());
        }
        final Integer _tmp;
        if (value.getVerifyQuantity() == null) {
          _tmp = null;
        } else {
          _tmp = value.getVerifyQuantity() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp);
        }
        final String _tmp_1 = StockTakingItemStatusEnum.Converter.toValue(value.getSituacaoSync());
        if (_tmp_1 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_1);
        }
        final String _tmp_2 = LocalDateTimeConverter.toString(value.getDtHoraScan());
        if (_tmp_2 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.getLocalUnexpectedVolume() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getLocalUnexpectedVolume() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_3);
        }
        // With a null id the WHERE clause becomes id = NULL, which is never true in SQL. No row is
        // then updated and no error is raised.
        if (value.getId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteForUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // LIKE treats % and _ in the bound value as wildcards, so a stamp such as a% would also
        // delete rows of every stamp starting with a. A stamp without wildcards matches only that
        // text, and SQLite's default LIKE ignores the case of ASCII letters.
        final String _query = "Delete from STOCK_TAKING_ITEM_LOCAL where usuario_stamp like ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateToSyncOk = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes the letter 'T' directly instead of going through the enum converter used by the
        // adapters. The sent log, the pending batch and the transmitted count all test for this
        // same letter.
        final String _query = "update STOCK_TAKING_ITEM_LOCAL set situacao_sync = 'T' where id = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfSetAllDataToPending = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row of every user becomes 'P', including rows that were
        // never scanned.
        final String _query = "update STOCK_TAKING_ITEM_LOCAL set situacao_sync = 'P'";
        return _query;
      }
    };
  }

  /**
   * Runs the insertion adapter inside its own transaction. If insert throws,
   * setTransactionSuccessful is skipped and endTransaction in the finally block rolls the change
   * back.
   */
  @Override
  public void insert(StockTakingItemLocal item) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfStockTakingItemLocal.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handle returns how many rows changed, but that count is dropped here. A caller therefore
   * cannot tell whether any row matched the id.
   */
  @Override
  public void update(StockTakingItemLocal item) {
    __db.beginTransaction();
    try {
      __updateAdapterOfStockTakingItemLocal.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The shared statement is acquired before the transaction and released in the finally block
   * after endTransaction. It is therefore returned for reuse even when the delete throws. A null
   * stamp binds NULL, and LIKE NULL matches no row, so nothing is deleted in that case.
   */
  @Override
  public void deleteForUser(String usuarioStamp) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForUser.acquire();
    __db.beginTransaction();
    try {
      if (usuarioStamp == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, usuarioStamp);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteForUser.release(_stmt);
    }
  }

  /**
   * Marks one row as transmitted by its id. An id with no matching row, or a null id, changes
   * nothing and raises no error.
   */
  @Override
  public void updateToSyncOk(Integer id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateToSyncOk.acquire();
    __db.beginTransaction();
    try {
      if (id == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindLong(1, id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateToSyncOk.release(_stmt);
    }
  }

  /**
   * Resets the sync state of the whole table in one transaction. Afterwards getNextPendingToSync
   * can return any row that has a scan time again, and totalTransmittedItems drops to 0.
   */
  @Override
  public void setAllDataToPending() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetAllDataToPending.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetAllDataToPending.release(_stmt);
    }
  }

  /**
   * Returns LiveData holding one progress summary for a user. Both placeholders receive
   * usuarioStamp: the first restricts totalExpectedItems to this executor, and the second picks
   * the outer rows that belong to the user.
   */
  @Override
  public LiveData<PosicaoSyncStockTakingView> getCurrentPosition(final String usuarioStamp) {
    // Each count covers all rows that share the outer row's stock_taking_local_id, whatever their
    // usuario_stamp. Example: five rows in one stock take, three for this executor, one with a
    // null target_executor and one for someone else, two with a volume_scan and one marked 'T',
    // give expected 4, scanned 2 and transmitted 1.
    final String _sql = "select ite.id_inventory as idInventario   , ( select count(*) from STOCK_TAKING_ITEM_LOCAL as iex where iex.stock_taking_local_id = ite.stock_taking_local_id and ( iex.target_executor = ? or iex.target_executor is null ) ) as totalExpectedItems   , ( select count(*) from STOCK_TAKING_ITEM_LOCAL as iesc where iesc.stock_taking_local_id = ite.stock_taking_local_id and iesc.volume_scan is not null ) as totalScannedItems   , ( select count(*) from STOCK_TAKING_ITEM_LOCAL as iet where iet.stock_taking_local_id = ite.stock_taking_local_id and iet.situacao_sync = 'T' ) as totalTransmittedItems   from STOCK_TAKING_ITEM_LOCAL as ite   where ite.usuario_stamp = ?   group by ite.id_inventory ";
    // The statement is taken from a pool sized for 2 arguments. The LiveData reruns this same
    // bound statement on each recompute, so it is released only in finalize, not after the first
    // read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (usuarioStamp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, usuarioStamp);
    }
    _argIndex = 2;
    if (usuarioStamp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, usuarioStamp);
    }
    // compute runs when the LiveData first becomes active and again after each invalidate, each
    // time on a background executor. Each run produces a fresh value for the observers.
    return new ComputableLiveData<PosicaoSyncStockTakingView>() {
      private InvalidationTracker.Observer _observer;
      @Override
      protected PosicaoSyncStockTakingView compute() {
        // The observer is created on the first compute only, so later recomputes do not register
        // it twice. addWeakObserver holds it weakly, so it keeps working while the _observer field
        // of this object refers to it.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("STOCK_TAKING_ITEM_LOCAL") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any write to STOCK_TAKING_ITEM_LOCAL triggers a full recompute, including writes
              // to other users' rows, because the tracker reports changes by table and not by row.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The cursor is closed in the finally block on every recompute, but the statement stays
        // bound for the next run.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfIdInventario = _cursor.getColumnIndexOrThrow("idInventario");
          final int _cursorIndexOfTotalExpectedItems = _cursor.getColumnIndexOrThrow("totalExpectedItems");
          final int _cursorIndexOfTotalScannedItems = _cursor.getColumnIndexOrThrow("totalScannedItems");
          final int _cursorIndexOfTotalTransmittedItems = _cursor.getColumnIndexOrThrow("totalTransmittedItems");
          final PosicaoSyncStockTakingView _result;
          // Only the first row is read. When the user has no rows the LiveData value is null. When
          // the grouping yields several id_inventory values, the rows after the first are not
          // read.
          if(_cursor.moveToFirst()) {
            _result = new PosicaoSyncStockTakingView();
            final Integer _tmpIdInventario;
            // count(*) never yields NULL, so the three totals are always set. idInventario is the
            // one value that can be null, when id_inventory is NULL in the grouped row.
            if (_cursor.isNull(_cursorIndexOfIdInventario)) {
              _tmpIdInventario = null;
            } else {
              _tmpIdInventario = _cursor.getInt(_cursorIndexOfIdInventario);
            }
            _result.setIdInventario(_tmpIdInventario);
            final Integer _tmpTotalExpectedItems;
            if (_cursor.isNull(_cursorIndexOfTotalExpectedItems)) {
              _tmpTotalExpectedItems = null;
            } else {
              _tmpTotalExpectedItems = _cursor.getInt(_cursorIndexOfTotalExpectedItems);
            }
            _result.setTotalExpectedItems(_tmpTotalExpectedItems);
            final Integer _tmpTotalScannedItems;
            if (_cursor.isNull(_cursorIndexOfTotalScannedItems)) {
              _tmpTotalScannedItems = null;
            } else {
              _tmpTotalScannedItems = _cursor.getInt(_cursorIndexOfTotalScannedItems);
            }
            _result.setTotalScannedItems(_tmpTotalScannedItems);
            final Integer _tmpTotalTransmittedItems;
            if (_cursor.isNull(_cursorIndexOfTotalTransmittedItems)) {
              _tmpTotalTransmittedItems = null;
            } else {
              _tmpTotalTransmittedItems = _cursor.getInt(_cursorIndexOfTotalTransmittedItems);
            }
            _result.setTotalTransmittedItems(_tmpTotalTransmittedItems);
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
        // Returns the pooled statement once this LiveData source is garbage collected, because no
        // earlier point marks its last use.
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns LiveData with the most recent fully scanned items of a user, at most 100, newest scan
   * first. Each item carries the code of the bin location it was really found in.
   */
  @Override
  public LiveData<List<StockTakingLastScannedLogView>> getDataForLog(final String usuarioStamp) {
    // A row appears only when bin_location_id_real, volume_scan, bin_loc_scan and data_hora_scan
    // are all set. The first placeholder sits in the subquery and the second in the outer WHERE,
    // and both get usuarioStamp. max() turns the matching bin rows into one value, or NULL when
    // none match, which leaves binLocation null without dropping the row.
    final String _sql = "select sl.volume_number as nrVolume     , sl.volume_year as nrAnoVolume     , sl.nm_embalagem_volume as packageVolume     , sl.volume_scan as volumeScannedCode     , sl.verify_qtty as checkQtty     , ( select max(bl.bin_loc_code) from bin_locations_local as bl where bl.id = sl.bin_location_id_real and bl.usuario_stamp = ?) as binLocation  from STOCK_TAKING_ITEM_LOCAL as sl where sl.usuario_stamp =?  and sl.bin_location_id_real is not null  and sl.volume_scan is not null  and sl.bin_loc_scan is not null  and sl.data_hora_scan is not null  order by sl.data_hora_scan DESC  LIMIT 100 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (usuarioStamp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, usuarioStamp);
    }
    _argIndex = 2;
    if (usuarioStamp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, usuarioStamp);
    }
    return new ComputableLiveData<List<StockTakingLastScannedLogView>>() {
      private InvalidationTracker.Observer _observer;
      @Override
      protected List<StockTakingLastScannedLogView> compute() {
        if (_observer == null) {
          // Both tables are observed because the subquery reads bin_locations_local. A change to a
          // bin location code therefore also refreshes the log.
          _observer = new InvalidationTracker.Observer("bin_locations_local","STOCK_TAKING_ITEM_LOCAL") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfNrVolume = _cursor.getColumnIndexOrThrow("nrVolume");
          final int _cursorIndexOfNrAnoVolume = _cursor.getColumnIndexOrThrow("nrAnoVolume");
          final int _cursorIndexOfPackageVolume = _cursor.getColumnIndexOrThrow("packageVolume");
          final int _cursorIndexOfVolumeScannedCode = _cursor.getColumnIndexOrThrow("volumeScannedCode");
          final int _cursorIndexOfCheckQtty = _cursor.getColumnIndexOrThrow("checkQtty");
          final int _cursorIndexOfBinLocation = _cursor.getColumnIndexOrThrow("binLocation");
          // getCount only sizes the list up front. The LIMIT in the query keeps the list at 100
          // entries or fewer.
          final List<StockTakingLastScannedLogView> _result = new ArrayList<StockTakingLastScannedLogView>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StockTakingLastScannedLogView _item;
            _item = new StockTakingLastScannedLogView();
            final Long _tmpNrVolume;
            if (_cursor.isNull(_cursorIndexOfNrVolume)) {
              _tmpNrVolume = null;
            } else {
              _tmpNrVolume = _cursor.getLong(_cursorIndexOfNrVolume);
            }
            _item.setNrVolume(_tmpNrVolume);
            final Integer _tmpNrAnoVolume;
            if (_cursor.isNull(_cursorIndexOfNrAnoVolume)) {
              _tmpNrAnoVolume = null;
            } else {
              _tmpNrAnoVolume = _cursor.getInt(_cursorIndexOfNrAnoVolume);
            }
            _item.setNrAnoVolume(_tmpNrAnoVolume);
            final String _tmpPackageVolume;
            // getString returns null for a NULL column, so the text fields need no isNull check,
            // unlike the numeric ones.
            _tmpPackageVolume = _cursor.getString(_cursorIndexOfPackageVolume);
            _item.setPackageVolume(_tmpPackageVolume);
            final String _tmpVolumeScannedCode;
            _tmpVolumeScannedCode = _cursor.getString(_cursorIndexOfVolumeScannedCode);
            _item.setVolumeScannedCode(_tmpVolumeScannedCode);
            // verify_qtty comes back as an integer: 0 becomes false, any other number true, and
            // NULL stays null.
            final Boolean _tmpCheckQtty;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfCheckQtty)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfCheckQtty);
            }
            _tmpCheckQtty = _tmp == null ? null : _tmp != 0;
            _item.setCheckQtty(_tmpCheckQtty);
            final String _tmpBinLocation;
            _tmpBinLocation = _cursor.getString(_cursorIndexOfBinLocation);
            _item.setBinLocation(_tmpBinLocation);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Synchronous lookup of full rows that match a volume_id, a user and a stock take at once. It
   * returns an empty list when nothing matches. Any null argument binds NULL, and column = NULL is
   * never true, so the list is then empty too.
   */
  @Override
  public List<StockTakingItemLocal> findStockByVolumeId(Integer idVolume, String usuarioStamp,
      Integer idStockTakingLocal) {
    final String _sql = "select * from STOCK_TAKING_ITEM_LOCAL as sl  where sl.volume_id = ?  and sl.usuario_stamp = ?  and sl.stock_taking_local_id = ? ";
    // The three placeholders are bound in query order: volume_id, usuario_stamp and
    // stock_taking_local_id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (idVolume == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, idVolume);
    }
    _argIndex = 2;
    if (usuarioStamp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, usuarioStamp);
    }
    _argIndex = 3;
    if (idStockTakingLocal == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, idStockTakingLocal);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // select * returns columns under their table names. getColumnIndexOrThrow throws
      // IllegalArgumentException when a column named here is absent, so renaming a column fails at
      // this point rather than filling a wrong field.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfStockTakingLocalId = _cursor.getColumnIndexOrThrow("stock_taking_local_id");
      final int _cursorIndexOfIdBinLocationInventory = _cursor.getColumnIndexOrThrow("id_inventory");
      final int _cursorIndexOfIdBinLocationInventoryDetail = _cursor.getColumnIndexOrThrow("id_inventory_detail");
      final int _cursorIndexOfIdVolume = _cursor.getColumnIndexOrThrow("volume_id");
      final int _cursorIndexOfNrVolume = _cursor.getColumnIndexOrThrow("volume_number");
      final int _cursorIndexOfNrAnoVolume = _cursor.getColumnIndexOrThrow("volume_year");
      final int _cursorIndexOfNmEmbalagemVolume = _cursor.getColumnIndexOrThrow("nm_embalagem_volume");
      final int _cursorIndexOfCdUnidadeMedidoMain = _cursor.getColumnIndexOrThrow("cd_unidade_main");
      final int _cursorIndexOfCdUnidadeMedidaManagerial = _cursor.getColumnIndexOrThrow("cd_unidade_mana");
      final int _cursorIndexOfIdPosicaoDeposito = _cursor.getColumnIndexOrThrow("bin_loc_id");
      final int _cursorIndexOfMainQuantity = _cursor.getColumnIndexOrThrow("main_qtty");
      final int _cursorIndexOfManagerialQuantity = _cursor.getColumnIndexOrThrow("man_qtty");
      final int _cursorIndexOfVolumeScan = _cursor.getColumnIndexOrThrow("volume_scan");
      final int _cursorIndexOfBinLocationScan = _cursor.getColumnIndexOrThrow("bin_loc_scan");
      final int _cursorIndexOfTargetExecutor = _cursor.getColumnIndexOrThrow("target_executor");
      final int _cursorIndexOfUsuarioStamp = _cursor.getColumnIndexOrThrow("usuario_stamp");
      final int _cursorIndexOfIdPosicaoDepositoReal = _cursor.getColumnIndexOrThrow("bin_location_id_real");
      final int _cursorIndexOfVerifyQuantity = _cursor.getColumnIndexOrThrow("verify_qtty");
      final int _cursorIndexOfSituacaoSync = _cursor.getColumnIndexOrThrow("situacao_sync");
      final int _cursorIndexOfDtHoraScan = _cursor.getColumnIndexOrThrow("data_hora_scan");
      final int _cursorIndexOfLocalUnexpectedVolume = _cursor.getColumnIndexOrThrow("isLocalUnexpectedVolume");
      // Column and field names differ in places: id_inventory fills IdBinLocationInventory,
      // bin_loc_id fills IdPosicaoDeposito and bin_location_id_real fills IdPosicaoDepositoReal.
      // The insert and update bindings use the same pairs, so an entity survives a write and read
      // unchanged.
      final List<StockTakingItemLocal> _result = new ArrayList<StockTakingItemLocal>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StockTakingItemLocal _item;
        _item = new StockTakingItemLocal();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpStockTakingLocalId;
        if (_cursor.isNull(_cursorIndexOfStockTakingLocalId)) {
          _tmpStockTakingLocalId = null;
        } else {
          _tmpStockTakingLocalId = _cursor.getInt(_cursorIndexOfStockTakingLocalId);
        }
        _item.setStockTakingLocalId(_tmpStockTakingLocalId);
        final Integer _tmpIdBinLocationInventory;
        if (_cursor.isNull(_cursorIndexOfIdBinLocationInventory)) {
          _tmpIdBinLocationInventory = null;
        } else {
          _tmpIdBinLocationInventory = _cursor.getInt(_cursorIndexOfIdBinLocationInventory);
        }
        _item.setIdBinLocationInventory(_tmpIdBinLocationInventory);
        final Integer _tmpIdBinLocationInventoryDetail;
        if (_cursor.isNull(_cursorIndexOfIdBinLocationInventoryDetail)) {
          _tmpIdBinLocationInventoryDetail = null;
        } else {
          _tmpIdBinLocationInventoryDetail = _cursor.getInt(_cursorIndexOfIdBinLocationInventoryDetail);
        }
        _item.setIdBinLocationInventoryDetail(_tmpIdBinLocationInventoryDetail);
        final Integer _tmpIdVolume;
        if (_cursor.isNull(_cursorIndexOfIdVolume)) {
          _tmpIdVolume = null;
        } else {
          _tmpIdVolume = _cursor.getInt(_cursorIndexOfIdVolume);
        }
        _item.setIdVolume(_tmpIdVolume);
        // volume_number is read with getLong into a Long, while the id columns use getInt into an
        // Integer, matching the types of the entity setters.
        final Long _tmpNrVolume;
        if (_cursor.isNull(_cursorIndexOfNrVolume)) {
          _tmpNrVolume = null;
        } else {
          _tmpNrVolume = _cursor.getLong(_cursorIndexOfNrVolume);
        }
        _item.setNrVolume(_tmpNrVolume);
        final Integer _tmpNrAnoVolume;
        if (_cursor.isNull(_cursorIndexOfNrAnoVolume)) {
          _tmpNrAnoVolume = null;
        } else {
          _tmpNrAnoVolume = _cursor.getInt(_cursorIndexOfNrAnoVolume);
        }
        _item.setNrAnoVolume(_tmpNrAnoVolume);
        final String _tmpNmEmbalagemVolume;
        _tmpNmEmbalagemVolume = _cursor.getString(_cursorIndexOfNmEmbalagemVolume);
        _item.setNmEmbalagemVolume(_tmpNmEmbalagemVolume);
        final String _tmpCdUnidadeMedidoMain;
        _tmpCdUnidadeMedidoMain = _cursor.getString(_cursorIndexOfCdUnidadeMedidoMain);
        _item.setCdUnidadeMedidoMain(_tmpCdUnidadeMedidoMain);
        final String _tmpCdUnidadeMedidaManagerial;
        _tmpCdUnidadeMedidaManagerial = _cursor.getString(_cursorIndexOfCdUnidadeMedidaManagerial);
        _item.setCdUnidadeMedidaManagerial(_tmpCdUnidadeMedidaManagerial);
        final Integer _tmpIdPosicaoDeposito;
        if (_cursor.isNull(_cursorIndexOfIdPosicaoDeposito)) {
          _tmpIdPosicaoDeposito = null;
        } else {
          _tmpIdPosicaoDeposito = _cursor.getInt(_cursorIndexOfIdPosicaoDeposito);
        }
        _item.setIdPosicaoDeposito(_tmpIdPosicaoDeposito);
        final Double _tmpMainQuantity;
        if (_cursor.isNull(_cursorIndexOfMainQuantity)) {
          _tmpMainQuantity = null;
        } else {
          _tmpMainQuantity = _cursor.getDouble(_cursorIndexOfMainQuantity);
        }
        _item.setMainQuantity(_tmpMainQuantity);
        final Double _tmpManagerialQuantity;
        if (_cursor.isNull(_cursorIndexOfManagerialQuantity)) {
          _tmpManagerialQuantity = null;
        } else {
          _tmpManagerialQuantity = _cursor.getDouble(_cursorIndexOfManagerialQuantity);
        }
        _item.setManagerialQuantity(_tmpManagerialQuantity);
        final String _tmpVolumeScan;
        _tmpVolumeScan = _cursor.getString(_cursorIndexOfVolumeScan);
        _item.setVolumeScan(_tmpVolumeScan);
        final String _tmpBinLocationScan;
        _tmpBinLocationScan = _cursor.getString(_cursorIndexOfBinLocationScan);
        _item.setBinLocationScan(_tmpBinLocationScan);
        final String _tmpTargetExecutor;
        _tmpTargetExecutor = _cursor.getString(_cursorIndexOfTargetExecutor);
        _item.setTargetExecutor(_tmpTargetExecutor);
        final String _tmpUsuarioStamp;
        _tmpUsuarioStamp = _cursor.getString(_cursorIndexOfUsuarioStamp);
        _item.setUsuarioStamp(_tmpUsuarioStamp);
        final Integer _tmpIdPosicaoDepositoReal;
        if (_cursor.isNull(_cursorIndexOfIdPosicaoDepositoReal)) {
          _tmpIdPosicaoDepositoReal = null;
        } else {
          _tmpIdPosicaoDepositoReal = _cursor.getInt(_cursorIndexOfIdPosicaoDepositoReal);
        }
        _item.setIdPosicaoDepositoReal(_tmpIdPosicaoDepositoReal);
        final Boolean _tmpVerifyQuantity;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfVerifyQuantity)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfVerifyQuantity);
        }
        _tmpVerifyQuantity = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setVerifyQuantity(_tmpVerifyQuantity);
        final StockTakingItemStatusEnum _tmpSituacaoSync;
        // The status text goes back through StockTakingItemStatusEnum.Converter.toSituacao, the
        // reverse of the toValue call used when binding.
        _tmpSituacaoSync = StockTakingItemStatusEnum.Converter.toSituacao(_cursor.getString(_cursorIndexOfSituacaoSync));
        _item.setSituacaoSync(_tmpSituacaoSync);
        // The stored text is parsed by LocalDateTimeConverter.toLocalDateTime. What a NULL or
        // unreadable value turns into is decided by that converter.
        _item.setDtHoraScan(LocalDateTimeConverter.toLocalDateTime(_cursor.getString(_cursorIndexOfDtHoraScan)));
        final Boolean _tmpLocalUnexpectedVolume;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLocalUnexpectedVolume)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfLocalUnexpectedVolume);
        }
        _tmpLocalUnexpectedVolume = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setLocalUnexpectedVolume(_tmpLocalUnexpectedVolume);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same column mapping and release order as findStockByVolumeId. The difference is that
   * volume_number is matched, bound from a Long, instead of volume_id.
   */
  @Override
  public List<StockTakingItemLocal> findStockByNumber(Long nrVolume, String usuarioStamp,
      Integer idStockTakingLocal) {
    // Placeholders are bound in the order volume_number, usuario_stamp and stock_taking_local_id.
    // A null in any of them gives an empty list.
    final String _sql = "select * from STOCK_TAKING_ITEM_LOCAL as sl  where sl.volume_number = ?  and sl.usuario_stamp = ?  and sl.stock_taking_local_id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (nrVolume == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, nrVolume);
    }
    _argIndex = 2;
    if (usuarioStamp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, usuarioStamp);
    }
    _argIndex = 3;
    if (idStockTakingLocal == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, idStockTakingLocal);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfStockTakingLocalId = _cursor.getColumnIndexOrThrow("stock_taking_local_id");
      final int _cursorIndexOfIdBinLocationInventory = _cursor.getColumnIndexOrThrow("id_inventory");
      final int _cursorIndexOfIdBinLocationInventoryDetail = _cursor.getColumnIndexOrThrow("id_inventory_detail");
      final int _cursorIndexOfIdVolume = _cursor.getColumnIndexOrThrow("volume_id");
      final int _cursorIndexOfNrVolume = _cursor.getColumnIndexOrThrow("volume_number");
      final int _cursorIndexOfNrAnoVolume = _cursor.getColumnIndexOrThrow("volume_year");
      final int _cursorIndexOfNmEmbalagemVolume = _cursor.getColumnIndexOrThrow("nm_embalagem_volume");
      final int _cursorIndexOfCdUnidadeMedidoMain = _cursor.getColumnIndexOrThrow("cd_unidade_main");
      final int _cursorIndexOfCdUnidadeMedidaManagerial = _cursor.getColumnIndexOrThrow("cd_unidade_mana");
      final int _cursorIndexOfIdPosicaoDeposito = _cursor.getColumnIndexOrThrow("bin_loc_id");
      final int _cursorIndexOfMainQuantity = _cursor.getColumnIndexOrThrow("main_qtty");
      final int _cursorIndexOfManagerialQuantity = _cursor.getColumnIndexOrThrow("man_qtty");
      final int _cursorIndexOfVolumeScan = _cursor.getColumnIndexOrThrow("volume_scan");
      final int _cursorIndexOfBinLocationScan = _cursor.getColumnIndexOrThrow("bin_loc_scan");
      final int _cursorIndexOfTargetExecutor = _cursor.getColumnIndexOrThrow("target_executor");
      final int _cursorIndexOfUsuarioStamp = _cursor.getColumnIndexOrThrow("usuario_stamp");
      final int _cursorIndexOfIdPosicaoDepositoReal = _cursor.getColumnIndexOrThrow("bin_location_id_real");
      final int _cursorIndexOfVerifyQuantity = _cursor.getColumnIndexOrThrow("verify_qtty");
      final int _cursorIndexOfSituacaoSync = _cursor.getColumnIndexOrThrow("situacao_sync");
      final int _cursorIndexOfDtHoraScan = _cursor.getColumnIndexOrThrow("data_hora_scan");
      final int _cursorIndexOfLocalUnexpectedVolume = _cursor.getColumnIndexOrThrow("isLocalUnexpectedVolume");
      final List<StockTakingItemLocal> _result = new ArrayList<StockTakingItemLocal>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StockTakingItemLocal _item;
        _item = new StockTakingItemLocal();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpStockTakingLocalId;
        if (_cursor.isNull(_cursorIndexOfStockTakingLocalId)) {
          _tmpStockTakingLocalId = null;
        } else {
          _tmpStockTakingLocalId = _cursor.getInt(_cursorIndexOfStockTakingLocalId);
        }
        _item.setStockTakingLocalId(_tmpStockTakingLocalId);
        final Integer _tmpIdBinLocationInventory;
        if (_cursor.isNull(_cursorIndexOfIdBinLocationInventory)) {
          _tmpIdBinLocationInventory = null;
        } else {
          _tmpIdBinLocationInventory = _cursor.getInt(_cursorIndexOfIdBinLocationInventory);
        }
        _item.setIdBinLocationInventory(_tmpIdBinLocationInventory);
        final Integer _tmpIdBinLocationInventoryDetail;
        if (_cursor.isNull(_cursorIndexOfIdBinLocationInventoryDetail)) {
          _tmpIdBinLocationInventoryDetail = null;
        } else {
          _tmpIdBinLocationInventoryDetail = _cursor.getInt(_cursorIndexOfIdBinLocationInventoryDetail);
        }
        _item.setIdBinLocationInventoryDetail(_tmpIdBinLocationInventoryDetail);
        final Integer _tmpIdVolume;
        if (_cursor.isNull(_cursorIndexOfIdVolume)) {
          _tmpIdVolume = null;
        } else {
          _tmpIdVolume = _cursor.getInt(_cursorIndexOfIdVolume);
        }
        _item.setIdVolume(_tmpIdVolume);
        final Long _tmpNrVolume;
        if (_cursor.isNull(_cursorIndexOfNrVolume)) {
          _tmpNrVolume = null;
        } else {
          _tmpNrVolume = _cursor.getLong(_cursorIndexOfNrVolume);
        }
        _item.setNrVolume(_tmpNrVolume);
        final Integer _tmpNrAnoVolume;
        if (_cursor.isNull(_cursorIndexOfNrAnoVolume)) {
          _tmpNrAnoVolume = null;
        } else {
          _tmpNrAnoVolume = _cursor.getInt(_cursorIndexOfNrAnoVolume);
        }
        _item.setNrAnoVolume(_tmpNrAnoVolume);
        final String _tmpNmEmbalagemVolume;
        _tmpNmEmbalagemVolume = _cursor.getString(_cursorIndexOfNmEmbalagemVolume);
        _item.setNmEmbalagemVolume(_tmpNmEmbalagemVolume);
        final String _tmpCdUnidadeMedidoMain;
        _tmpCdUnidadeMedidoMain = _cursor.getString(_cursorIndexOfCdUnidadeMedidoMain);
        _item.setCdUnidadeMedidoMain(_tmpCdUnidadeMedidoMain);
        final String _tmpCdUnidadeMedidaManagerial;
        _tmpCdUnidadeMedidaManagerial = _cursor.getString(_cursorIndexOfCdUnidadeMedidaManagerial);
        _item.setCdUnidadeMedidaManagerial(_tmpCdUnidadeMedidaManagerial);
        final Integer _tmpIdPosicaoDeposito;
        if (_cursor.isNull(_cursorIndexOfIdPosicaoDeposito)) {
          _tmpIdPosicaoDeposito = null;
        } else {
          _tmpIdPosicaoDeposito = _cursor.getInt(_cursorIndexOfIdPosicaoDeposito);
        }
        _item.setIdPosicaoDeposito(_tmpIdPosicaoDeposito);
        final Double _tmpMainQuantity;
        if (_cursor.isNull(_cursorIndexOfMainQuantity)) {
          _tmpMainQuantity = null;
        } else {
          _tmpMainQuantity = _cursor.getDouble(_cursorIndexOfMainQuantity);
        }
        _item.setMainQuantity(_tmpMainQuantity);
        final Double _tmpManagerialQuantity;
        if (_cursor.isNull(_cursorIndexOfManagerialQuantity)) {
          _tmpManagerialQuantity = null;
        } else {
          _tmpManagerialQuantity = _cursor.getDouble(_cursorIndexOfManagerialQuantity);
        }
        _item.setManagerialQuantity(_tmpManagerialQuantity);
        final String _tmpVolumeScan;
        _tmpVolumeScan = _cursor.getString(_cursorIndexOfVolumeScan);
        _item.setVolumeScan(_tmpVolumeScan);
        final String _tmpBinLocationScan;
        _tmpBinLocationScan = _cursor.getString(_cursorIndexOfBinLocationScan);
        _item.setBinLocationScan(_tmpBinLocationScan);
        final String _tmpTargetExecutor;
        _tmpTargetExecutor = _cursor.getString(_cursorIndexOfTargetExecutor);
        _item.setTargetExecutor(_tmpTargetExecutor);
        final String _tmpUsuarioStamp;
        _tmpUsuarioStamp = _cursor.getString(_cursorIndexOfUsuarioStamp);
        _item.setUsuarioStamp(_tmpUsuarioStamp);
        final Integer _tmpIdPosicaoDepositoReal;
        if (_cursor.isNull(_cursorIndexOfIdPosicaoDepositoReal)) {
          _tmpIdPosicaoDepositoReal = null;
        } else {
          _tmpIdPosicaoDepositoReal = _cursor.getInt(_cursorIndexOfIdPosicaoDepositoReal);
        }
        _item.setIdPosicaoDepositoReal(_tmpIdPosicaoDepositoReal);
        final Boolean _tmpVerifyQuantity;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfVerifyQuantity)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfVerifyQuantity);
        }
        _tmpVerifyQuantity = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setVerifyQuantity(_tmpVerifyQuantity);
        final StockTakingItemStatusEnum _tmpSituacaoSync;
        _tmpSituacaoSync = StockTakingItemStatusEnum.Converter.toSituacao(_cursor.getString(_cursorIndexOfSituacaoSync));
        _item.setSituacaoSync(_tmpSituacaoSync);
        _item.setDtHoraScan(LocalDateTimeConverter.toLocalDateTime(_cursor.getString(_cursorIndexOfDtHoraScan)));
        final Boolean _tmpLocalUnexpectedVolume;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLocalUnexpectedVolume)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfLocalUnexpectedVolume);
        }
        _tmpLocalUnexpectedVolume = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setLocalUnexpectedVolume(_tmpLocalUnexpectedVolume);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns LiveData with up to 100 rows of one user marked 'T', newest scan first. SQLite sorts
   * NULL below every value, so rows without a scan time come last in this descending order.
   */
  @Override
  public LiveData<List<InventorySyncSentItemView>> getLastSentSyncLog(final String usuarioStamp) {
    final String _sql = "select    sl.volume_number as nrVolume  , sl.volume_year as nrAnoVolume  , sl.volume_scan as volumeScannedCode  , sl.nm_embalagem_volume as packageVolume  , sl.data_hora_scan as dtHoraScan  from STOCK_TAKING_ITEM_LOCAL as sl where sl.situacao_sync = 'T'  and sl.usuario_stamp = ?  order by sl.data_hora_scan DESC  LIMIT 100 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (usuarioStamp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, usuarioStamp);
    }
    return new ComputableLiveData<List<InventorySyncSentItemView>>() {
      private InvalidationTracker.Observer _observer;
      @Override
      protected List<InventorySyncSentItemView> compute() {
        if (_observer == null) {
          // Only the item table is observed, so updateToSyncOk and setAllDataToPending both
          // refresh this list.
          _observer = new InvalidationTracker.Observer("STOCK_TAKING_ITEM_LOCAL") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfNrVolume = _cursor.getColumnIndexOrThrow("nrVolume");
          final int _cursorIndexOfNrAnoVolume = _cursor.getColumnIndexOrThrow("nrAnoVolume");
          final int _cursorIndexOfVolumeScannedCode = _cursor.getColumnIndexOrThrow("volumeScannedCode");
          final int _cursorIndexOfPackageVolume = _cursor.getColumnIndexOrThrow("packageVolume");
          final int _cursorIndexOfDtHoraScan = _cursor.getColumnIndexOrThrow("dtHoraScan");
          final List<InventorySyncSentItemView> _result = new ArrayList<InventorySyncSentItemView>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InventorySyncSentItemView _item;
            _item = new InventorySyncSentItemView();
            final Long _tmpNrVolume;
            if (_cursor.isNull(_cursorIndexOfNrVolume)) {
              _tmpNrVolume = null;
            } else {
              _tmpNrVolume = _cursor.getLong(_cursorIndexOfNrVolume);
            }
            _item.setNrVolume(_tmpNrVolume);
            final Integer _tmpNrAnoVolume;
            if (_cursor.isNull(_cursorIndexOfNrAnoVolume)) {
              _tmpNrAnoVolume = null;
            } else {
              _tmpNrAnoVolume = _cursor.getInt(_cursorIndexOfNrAnoVolume);
            }
            _item.setNrAnoVolume(_tmpNrAnoVolume);
            final String _tmpVolumeScannedCode;
            _tmpVolumeScannedCode = _cursor.getString(_cursorIndexOfVolumeScannedCode);
            _item.setVolumeScannedCode(_tmpVolumeScannedCode);
            final String _tmpPackageVolume;
            _tmpPackageVolume = _cursor.getString(_cursorIndexOfPackageVolume);
            _item.setPackageVolume(_tmpPackageVolume);
            // The scan text is converted with the same LocalDateTimeConverter used by the insert
            // and update bindings.
            _item.setDtHoraScan(LocalDateTimeConverter.toLocalDateTime(_cursor.getString(_cursorIndexOfDtHoraScan)));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled statement when the LiveData source is collected, as in the other
        // LiveData readers.
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns one batch of at most 10 rows for the user that are not marked 'T', newest scan first,
   * as DTOs holding only the fields this query selects. After a caller marks rows with
   * updateToSyncOk they fail the != 'T' test, so the next call returns the following batch. Rows
   * that are never marked come back each time.
   */
  @Override
  public List<StockTakingItemDTO> getNextPendingToSync(String usuarioStamp) {
    // A row whose situacao_sync is NULL is not returned, because NULL != 'T' evaluates to NULL,
    // not true. Rows with no data_hora_scan are skipped as well.
    final String _sql = "select    loc.id as itemId  , loc.id_inventory as idBinLocationInventory  , loc.volume_id as idVolume  , loc.volume_scan as volumeScan  , loc.bin_loc_scan as binLocationScan  , loc.usuario_stamp as usuarioStamp  , loc.bin_location_id_real as idPosicaoDepositoReal , loc.verify_qtty as verifyQuantity  from STOCK_TAKING_ITEM_LOCAL as loc  where loc.usuario_stamp =?  and loc.situacao_sync != 'T'  and loc.data_hora_scan is not null  order by loc.data_hora_scan DESC  limit 10 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (usuarioStamp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, usuarioStamp);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
      final int _cursorIndexOfIdBinLocationInventory = _cursor.getColumnIndexOrThrow("idBinLocationInventory");
      final int _cursorIndexOfIdVolume = _cursor.getColumnIndexOrThrow("idVolume");
      final int _cursorIndexOfVolumeScan = _cursor.getColumnIndexOrThrow("volumeScan");
      final int _cursorIndexOfBinLocationScan = _cursor.getColumnIndexOrThrow("binLocationScan");
      final int _cursorIndexOfUsuarioStamp = _cursor.getColumnIndexOrThrow("usuarioStamp");
      final int _cursorIndexOfIdPosicaoDepositoReal = _cursor.getColumnIndexOrThrow("idPosicaoDepositoReal");
      final int _cursorIndexOfVerifyQuantity = _cursor.getColumnIndexOrThrow("verifyQuantity");
      // The list holds at most 10 entries because of the limit in the query, and is empty when
      // nothing is pending.
      final List<StockTakingItemDTO> _result = new ArrayList<StockTakingItemDTO>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StockTakingItemDTO _item;
        _item = new StockTakingItemDTO();
        final Integer _tmpItemId;
        if (_cursor.isNull(_cursorIndexOfItemId)) {
          _tmpItemId = null;
        } else {
          _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
        }
        _item.setItemId(_tmpItemId);
        final Integer _tmpIdBinLocationInventory;
        if (_cursor.isNull(_cursorIndexOfIdBinLocationInventory)) {
          _tmpIdBinLocationInventory = null;
        } else {
          _tmpIdBinLocationInventory = _cursor.getInt(_cursorIndexOfIdBinLocationInventory);
        }
        _item.setIdBinLocationInventory(_tmpIdBinLocationInventory);
        final Integer _tmpIdVolume;
        if (_cursor.isNull(_cursorIndexOfIdVolume)) {
          _tmpIdVolume = null;
        } else {
          _tmpIdVolume = _cursor.getInt(_cursorIndexOfIdVolume);
        }
        _item.setIdVolume(_tmpIdVolume);
        final String _tmpVolumeScan;
        _tmpVolumeScan = _cursor.getString(_cursorIndexOfVolumeScan);
        _item.setVolumeScan(_tmpVolumeScan);
        final String _tmpBinLocationScan;
        _tmpBinLocationScan = _cursor.getString(_cursorIndexOfBinLocationScan);
        _item.setBinLocationScan(_tmpBinLocationScan);
        final String _tmpUsuarioStamp;
        _tmpUsuarioStamp = _cursor.getString(_cursorIndexOfUsuarioStamp);
        _item.setUsuarioStamp(_tmpUsuarioStamp);
        final Integer _tmpIdPosicaoDepositoReal;
        if (_cursor.isNull(_cursorIndexOfIdPosicaoDepositoReal)) {
          _tmpIdPosicaoDepositoReal = null;
        } else {
          _tmpIdPosicaoDepositoReal = _cursor.getInt(_cursorIndexOfIdPosicaoDepositoReal);
        }
        _item.setIdPosicaoDepositoReal(_tmpIdPosicaoDepositoReal);
        final Boolean _tmpVerifyQuantity;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfVerifyQuantity)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfVerifyQuantity);
        }
        // verify_qtty is decoded the same way as in the other readers: 0 becomes false, nonzero
        // true, and NULL stays null.
        _tmpVerifyQuantity = _tmp == null ? null : _tmp != 0;
        _item.setVerifyQuantity(_tmpVerifyQuantity);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // This query returns a plain list, so the pooled statement is released here right after the
      // cursor closes, unlike the LiveData readers.
      _statement.release();
    }
  }
}
