// Stand-in for xUtils3's DbManagerImpl (not served by any registry here): the table management of
// AbstractDbManager over one android.database.sqlite database.
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.xutils.ex.DbException;

public class SqliteDbManager extends AbstractDbManager {
    public final SQLiteDatabase database;
    public final Object config;

    public SqliteDbManager(SQLiteDatabase database, Object config) {
        this.database = database;
        this.config = config;
    }

    public Cursor rawQuery(String sql, String... selectionArgs) throws DbException {
        try {
            return database.rawQuery(sql, selectionArgs);
        } catch (Throwable e) {
            throw new DbException(e);
        }
    }

    public void createTable(SqlStatement statement) throws DbException {
        try {
            database.execSQL(statement.sql, statement.bindArgs);
        } catch (Throwable e) {
            throw new DbException(e);
        }
    }
}
