/*
 * Implements PosicaoDepositoDAO on Room for the bin_locations_local table, whose four columns map
 * to PosicaoDepositoLocal fields. Insert and per-user delete run in transactions: an insertion
 * adapter binds the entity, and a shared compiled statement is acquired and released around the
 * delete. The two LiveData getters bind their arguments once, then wrap the query in a
 * ComputableLiveData that reruns it whenever Room's invalidation tracker reports a change to
 * bin_locations_local. getAllBinsForUser runs the same list query synchronously and frees its
 * resources at once.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking.database.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker.Observer;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;
import android.support.annotation.NonNull;

import antara.systemhaus.com.android_leathermaterial_stock_taking.database.domain.PosicaoDepositoLocal;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class PosicaoDepositoDAO_Impl implements PosicaoDepositoDAO {
  private final RoomDatabase __db;

  /**
   * Binds id, bin_loc_id, bin_loc_code and usuario_stamp to placeholders 1 to 4, in that order.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPosicaoDepositoLocal;

  /**
   * One compiled DELETE statement reused across calls. Each use must pair acquire with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteForUser;

  public PosicaoDepositoDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPosicaoDepositoLocal = new EntityInsertionAdapter<PosicaoDepositoLocal>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `bin_locations_local`(`id`,`bin_loc_id`,`bin_loc_code`,`usuario_stamp`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PosicaoDepositoLocal value) {
        // Each Integer field is checked for null first, because bindLong needs a primitive and
        // unboxing null would throw NullPointerException.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getIdPosicaoDeposito() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getIdPosicaoDeposito());
        }
        if (value.getCdPosicaoDeposito() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCdPosicaoDeposito());
        }
        if (value.getUsuarioStamp() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUsuarioStamp());
        }
      }
    };
    this.__preparedStmtOfDeleteForUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The upper-case name still targets bin_locations_local, since SQLite table names are
        // case-insensitive. LIKE makes % and _ in usuario act as wildcards and ignores ASCII case,
        // unlike the = lookups below.
        String _query = "Delete from BIN_LOCATIONS_LOCAL where usuario_stamp like ? ";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PosicaoDepositoLocal posicaoDepositoLocal) {
    __db.beginTransaction();
    try {
      // A constraint violation throws because of OR ABORT. Without setTransactionSuccessful, the
      // transaction rolls back in finally.
      __insertionAdapterOfPosicaoDepositoLocal.insert(posicaoDepositoLocal);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteForUser(final String usuario) {
    // Acquired before the transaction and released in finally, so the shared statement always goes
    // back for reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForUser.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null usuario binds NULL, and LIKE NULL matches nothing, so no rows are removed.
      if (usuario == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, usuario);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteForUser.release(_stmt);
    }
  }

  @Override
  public LiveData<PosicaoDepositoLocal> getBinLocationById(final Integer binLocId, final String usuario) {
    // Placeholder 1 is usuario_stamp and placeholder 2 is bin_loc_id, so the arguments are bound
    // in the reverse of the parameter order.
    final String _sql = "Select * from bin_locations_local where usuario_stamp = ? and bin_loc_id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (usuario == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, usuario);
    }
    _argIndex = 2;
    if (binLocId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, binLocId);
    }
    // The arguments bound above are fixed for this LiveData's life; a different id or user needs a
    // new call. compute runs when the LiveData becomes active and again after each invalidate(),
    // and every run re-queries and emits a fresh value.
    return new ComputableLiveData<PosicaoDepositoLocal>() {
      private Observer _observer;

      @Override
      protected PosicaoDepositoLocal compute() {
        // The tracker observer is created on the first compute only, so later reruns do not
        // register duplicates.
        if (_observer == null) {
          _observer = new Observer("bin_locations_local") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Any write to bin_locations_local, including rows of another user, marks the value
              // stale and schedules a fresh compute.
              invalidate();
            }
          };
          // Registered weakly, so the tracker alone does not keep this LiveData alive. The
          // _observer field is what holds the observer strongly.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // A new cursor is opened for each compute and closed in finally. The statement itself is
        // not released here, because later computes still need it.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfIdPosicaoDeposito = _cursor.getColumnIndexOrThrow("bin_loc_id");
          final int _cursorIndexOfCdPosicaoDeposito = _cursor.getColumnIndexOrThrow("bin_loc_code");
          final int _cursorIndexOfUsuarioStamp = _cursor.getColumnIndexOrThrow("usuario_stamp");
          final PosicaoDepositoLocal _result;
          // Only the first matching row becomes the value. When no row matches, null is emitted.
          if(_cursor.moveToFirst()) {
            _result = new PosicaoDepositoLocal();
            final Integer _tmpId;
            // getInt cannot return null, so isNull is checked first to keep a NULL column distinct
            // from 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final Integer _tmpIdPosicaoDeposito;
            if (_cursor.isNull(_cursorIndexOfIdPosicaoDeposito)) {
              _tmpIdPosicaoDeposito = null;
            } else {
              _tmpIdPosicaoDeposito = _cursor.getInt(_cursorIndexOfIdPosicaoDeposito);
            }
            _result.setIdPosicaoDeposito(_tmpIdPosicaoDeposito);
            final String _tmpCdPosicaoDeposito;
            // getString already returns null for a NULL column, so the text fields need no
            // separate check.
            _tmpCdPosicaoDeposito = _cursor.getString(_cursorIndexOfCdPosicaoDeposito);
            _result.setCdPosicaoDeposito(_tmpCdPosicaoDeposito);
            final String _tmpUsuarioStamp;
            _tmpUsuarioStamp = _cursor.getString(_cursorIndexOfUsuarioStamp);
            _result.setUsuarioStamp(_tmpUsuarioStamp);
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
        // The pooled query lives as long as this LiveData object and is handed back only when that
        // object is garbage-collected.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<PosicaoDepositoLocal>> getAllBins(final String usuario) {
    // Same query as getAllBinsForUser, but wrapped as LiveData so the list is rebuilt after writes
    // to the table.
    final String _sql = "Select * from bin_locations_local where usuario_stamp = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (usuario == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, usuario);
    }
    return new ComputableLiveData<List<PosicaoDepositoLocal>>() {
      private Observer _observer;

      @Override
      protected List<PosicaoDepositoLocal> compute() {
        if (_observer == null) {
          _observer = new Observer("bin_locations_local") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfIdPosicaoDeposito = _cursor.getColumnIndexOrThrow("bin_loc_id");
          final int _cursorIndexOfCdPosicaoDeposito = _cursor.getColumnIndexOrThrow("bin_loc_code");
          final int _cursorIndexOfUsuarioStamp = _cursor.getColumnIndexOrThrow("usuario_stamp");
          // The capacity comes from the row count. No matching rows gives an empty list, never
          // null.
          final List<PosicaoDepositoLocal> _result = new ArrayList<PosicaoDepositoLocal>(_cursor.getCount());
          // moveToNext starts before the first row, so each row is visited once, in whatever order
          // SQLite returns them, since there is no ORDER BY.
          while(_cursor.moveToNext()) {
            final PosicaoDepositoLocal _item;
            _item = new PosicaoDepositoLocal();
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final Integer _tmpIdPosicaoDeposito;
            if (_cursor.isNull(_cursorIndexOfIdPosicaoDeposito)) {
              _tmpIdPosicaoDeposito = null;
            } else {
              _tmpIdPosicaoDeposito = _cursor.getInt(_cursorIndexOfIdPosicaoDeposito);
            }
            _item.setIdPosicaoDeposito(_tmpIdPosicaoDeposito);
            final String _tmpCdPosicaoDeposito;
            _tmpCdPosicaoDeposito = _cursor.getString(_cursorIndexOfCdPosicaoDeposito);
            _item.setCdPosicaoDeposito(_tmpCdPosicaoDeposito);
            final String _tmpUsuarioStamp;
            _tmpUsuarioStamp = _cursor.getString(_cursorIndexOfUsuarioStamp);
            _item.setUsuarioStamp(_tmpUsuarioStamp);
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

  @Override
  public List<PosicaoDepositoLocal> getAllBinsForUser(final String usuario) {
    // Synchronous form of getAllBins: the query and the mapping block the calling thread until
    // every row is read.
    final String _sql = "Select * from bin_locations_local where usuario_stamp = ? ";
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
      final int _cursorIndexOfIdPosicaoDeposito = _cursor.getColumnIndexOrThrow("bin_loc_id");
      final int _cursorIndexOfCdPosicaoDeposito = _cursor.getColumnIndexOrThrow("bin_loc_code");
      final int _cursorIndexOfUsuarioStamp = _cursor.getColumnIndexOrThrow("usuario_stamp");
      final List<PosicaoDepositoLocal> _result = new ArrayList<PosicaoDepositoLocal>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PosicaoDepositoLocal _item;
        _item = new PosicaoDepositoLocal();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpIdPosicaoDeposito;
        if (_cursor.isNull(_cursorIndexOfIdPosicaoDeposito)) {
          _tmpIdPosicaoDeposito = null;
        } else {
          _tmpIdPosicaoDeposito = _cursor.getInt(_cursorIndexOfIdPosicaoDeposito);
        }
        _item.setIdPosicaoDeposito(_tmpIdPosicaoDeposito);
        final String _tmpCdPosicaoDeposito;
        _tmpCdPosicaoDeposito = _cursor.getString(_cursorIndexOfCdPosicaoDeposito);
        _item.setCdPosicaoDeposito(_tmpCdPosicaoDeposito);
        final String _tmpUsuarioStamp;
        _tmpUsuarioStamp = _cursor.getString(_cursorIndexOfUsuarioStamp);
        _item.setUsuarioStamp(_tmpUsuarioStamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released here rather than in finalize, because nothing reuses this query after the method
      // returns.
      _statement.release();
    }
  }
}
