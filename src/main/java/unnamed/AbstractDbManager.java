/*
 * Manages table metadata and schema for a SQLite-backed DbManager: it caches a table entity per
 * model class, creates tables on demand and can drop all user tables at once. Every method casts
 * this to SqliteDbManager, so only that subclass can use them. The shared modelCache ties them
 * together: getTableEntity fills it, createTableIfNotExist marks its entries as created, and
 * dropAllTables resets those flags and empties it so later lookups build fresh entities.
 */
package unnamed;

import android.database.Cursor;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Objects;

import org.xutils.DbManager;
import org.xutils.db.sqlite.SqlInfo;
import org.xutils.db.sqlite.SqlInfoBuilder;
import org.xutils.db.table.TableEntities;
import org.xutils.db.table.TableEntity;
import org.xutils.ex.DbException;

public abstract class AbstractDbManager implements DbManager {
    /**
     * Keyed by model class, and guarded by synchronizing on the map itself in every method here
     * that reads or writes it.
     */
    public final HashMap<Class<?>, TableEntity<?>> modelCache = new HashMap<Class<?>, TableEntity<?>>();

    public void dropAllTables() throws DbException {
        // Lists every table except sqlite_sequence, which SQLite maintains itself.
        Cursor cursor = ((SqliteDbManager) this).execQuery("SELECT name FROM sqlite_master WHERE type='table' AND name<>'sqlite_sequence'");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    try {
                        String tableName = cursor.getString(0);
                        SqliteDbManager manager = (SqliteDbManager) this;
                        try {
                            manager.database.execSQL("DROP TABLE " + tableName);
                        } catch (Throwable e) {
                            throw new DbException(e);
                        }
                    } catch (Throwable e) {
                        // A failure to drop one table is swallowed so the loop goes on with the
                        // remaining tables.
                        e.getMessage();
                    }
                }
                // Runs even if some drops failed, so an entity can be marked uncreated while its
                // table still exists; createTableIfNotExist checks tableIsExists again, so that
                // case is handled.
                synchronized (modelCache) {
                    //重置所有表的'isCreated'
                    for (TableEntity<?> table : modelCache.values()) {
                        // Reset before the map is emptied because callers of getTableEntity may
                        // still hold these entities, and a stale true flag would let them skip
                        // table creation.
                        TableEntities.setCreated(table, false);
                    }
                    modelCache.clear();
                }
            } catch (Throwable e) {
                // Cursor errors and failures in the reset are wrapped so callers only ever see
                // DbException.
                throw new DbException(e);
            } finally {
                AppHelper.closeQuietly(cursor);
            }
        }
    }

    /**
     * 如果表不存在, 创建表
     *
     * @param table 数据表实体
     * @throws DbException
     */
    public void createTableIfNotExist(TableEntity<?> table) throws DbException {
        // Double-checked: the outer test avoids the lock in the common case, and the inner test
        // stops two threads that both saw false from creating the table twice. The lock is
        // TableEntity.class, so creation is serialized across all managers and tables.
        if (!table.tableIsExists()) {
            synchronized (TableEntity.class) {
                if (!table.tableIsExists()) {
                    SqlInfo createTableSql = SqlInfoBuilder.buildCreateTableSqlInfo(table);
                    ((SqliteDbManager) this).execNonQuery(createTableSql);
                    // Optional SQL run right after the table is created; skipped when null or
                    // empty.
                    String execAfterTableCreated = table.getOnCreated();
                    if (!TextUtils.isEmpty(execAfterTableCreated)) {
                        SqliteDbManager manager = (SqliteDbManager) this;
                        try {
                            manager.database.execSQL(execAfterTableCreated);
                        } catch (Throwable e) {
                            throw new DbException(e);
                        }
                    }
                    // Set only after both statements succeed; if either throws, the flag stays
                    // false and a later call tries again.
                    TableEntities.setCreated(table, true);
                    Objects.requireNonNull(((SqliteDbManager) this).config);
                }
            }
        }
    }

    /**
     * Returns the cached entity for a class, building it with TableEntities.create on first use.
     * Lookup and creation run under one lock, so each class gets a single entity; a creation error
     * becomes DbException and nothing is cached.
     */
    public <T> TableEntity<T> getTableEntity(Class<T> clazz) throws DbException {
        TableEntity<T> table = null;
        synchronized (modelCache) {
            table = (TableEntity<T>) modelCache.get(clazz);
            if (table == null) {
                try {
                    table = TableEntities.create(this, clazz);
                } catch (Throwable e) {
                    throw new DbException(e);
                }
                modelCache.put(clazz, table);
            }
        }
        return table;
    }
}
