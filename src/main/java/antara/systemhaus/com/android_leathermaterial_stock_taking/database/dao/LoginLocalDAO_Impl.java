/*
 * Implements LoginLocalDAO on Room for the login_local table, whose four columns map to LoginLocal
 * fields. Insert and delete each run inside a transaction. Insert goes through an insertion
 * adapter, and delete uses one shared compiled statement that is acquired and released around each
 * call. The lookup builds a pooled query, reads at most the first row into a new LoginLocal, and
 * frees the cursor and the query in a finally block. All three methods run synchronously on the
 * calling thread.
 */
package antara.systemhaus.com.android_leathermaterial_stock_taking.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import antara.systemhaus.com.android_leathermaterial_stock_taking.database.domain.LoginLocal;

@SuppressWarnings("unchecked")
public class LoginLocalDAO_Impl implements LoginLocalDAO {
  private final RoomDatabase __db;

  /**
   * Builds the INSERT statement and binds a LoginLocal's fields to its four placeholders.
   */
  private final EntityInsertionAdapter __insertionAdapterOfLoginLocal;

  private final SharedSQLiteStatement __preparedStmtOfDeleteForUser;

  public LoginLocalDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLoginLocal = new EntityInsertionAdapter<LoginLocal>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `login_local`(`usuario`,`hash_password`,`id_inventory`,`company_code`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginLocal value) {
        // Positions 1 to 4 follow the column list in the INSERT text. A null field is bound as SQL
        // NULL, because unboxing a null Integer for bindLong would throw NullPointerException.
        if (value.getUsuario() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUsuario());
        }
        if (value.getHashPassword() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHashPassword());
        }

        if(value.getInventoryId() == null){
          stmt.bindNull(3);
        }else{
          stmt.bindLong(3, value.getInventoryId());
        }

        if(value.getCompanyCode() == null){
          stmt.bindNull(4);
        }else{
          stmt.bindLong(4, value.getCompanyCode());
        }

      }
    };
    this.__preparedStmtOfDeleteForUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This matches with LIKE, so % and _ in usuario act as wildcards and ASCII letter case is
        // ignored, unlike the = comparison used by getForUser.
        String _query = "Delete from login_local where usuario like ? ";
        return _query;
      }
    };
  }

  @Override
  public void insert(final LoginLocal loginLocal) {
    __db.beginTransaction();
    try {
      // OR ABORT makes a constraint violation throw here. setTransactionSuccessful is then
      // skipped, and endTransaction rolls the insert back.
      __insertionAdapterOfLoginLocal.insert(loginLocal);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteForUser(final String usuario) {
    // The shared statement is taken before the transaction and returned in finally, so later calls
    // can reuse it even if binding or deleting throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForUser.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (usuario == null) {
        // usuario LIKE NULL is never true, so a null argument deletes nothing.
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
  public LoginLocal getForUser(final String usuario) {
    final String _sql = "Select * from login_local where usuario = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A comparison with NULL through = is never true, so a null usuario always yields a null
    // result.
    if (usuario == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, usuario);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name once, before any row is read. A missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfUsuario = _cursor.getColumnIndexOrThrow("usuario");
      final int _cursorIndexOfHashPassword = _cursor.getColumnIndexOrThrow("hash_password");
      final int _cursorIndexOfIdInventory = _cursor.getColumnIndexOrThrow("id_inventory");
      final int _cursorIndexOfCompanyCode = _cursor.getColumnIndexOrThrow("company_code");
      final LoginLocal _result;
      // Only the first matching row is read and any further rows are ignored. When no row matches,
      // the result is null.
      if(_cursor.moveToFirst()) {
        _result = new LoginLocal();
        final String _tmpUsuario;
        _tmpUsuario = _cursor.getString(_cursorIndexOfUsuario);
        _result.setUsuario(_tmpUsuario);
        final String _tmpHashPassword;
        _tmpHashPassword = _cursor.getString(_cursorIndexOfHashPassword);
        _result.setHashPassword(_tmpHashPassword);

        // getInt cannot return null, so isNull is checked first to keep a missing value distinct
        // from 0.
        if(_cursor.isNull(_cursorIndexOfIdInventory)){
          _result.setInventoryId(null);
        }else{
          final Integer _tmpIdInventory;
          _tmpIdInventory = _cursor.getInt(_cursorIndexOfIdInventory);
          _result.setInventoryId(_tmpIdInventory);
        }

        if(_cursor.isNull(_cursorIndexOfCompanyCode)){
          _result.setCompanyCode(null);
        }else {
          final Integer _tmpCompanyCode;
          _tmpCompanyCode = _cursor.getInt(_cursorIndexOfCompanyCode);
          _result.setCompanyCode(_tmpCompanyCode);
        }

      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
