package unnamed;

import android.database.Cursor;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Objects;

import org.xutils.ex.DbException;

public abstract class AbstractDbManager implements DatabaseManager {
    public final HashMap<Class<?>, TableModel<?>> modelCache = new HashMap<Class<?>, TableModel<?>>();

    public void dropAllTables() throws DbException {
        Cursor cursor = ((SqliteDbManager) this).rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name<>'sqlite_sequence'");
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
                        e.getMessage();
                    }
                }
                synchronized (modelCache) {
                    //重置所有表的'isCreated'
                    for (TableModel<?> table : modelCache.values()) {
                        table.created = false;
                    }
                    modelCache.clear();
                }
            } catch (Throwable e) {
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
    public void createTableIfNotExist(TableModel<?> table) throws DbException {
        if (!table.isCreated()) {
            synchronized (TableModel.class) {
                if (!table.isCreated()) {
                    SqlStatement createTableSql = SqlStatementBuilder.buildCreateTable(table);
                    ((SqliteDbManager) this).createTable(createTableSql);
                    String execAfterTableCreated = table.onCreated;
                    if (!TextUtils.isEmpty(execAfterTableCreated)) {
                        SqliteDbManager manager = (SqliteDbManager) this;
                        try {
                            manager.database.execSQL(execAfterTableCreated);
                        } catch (Throwable e) {
                            throw new DbException(e);
                        }
                    }
                    table.created = true;
                    Objects.requireNonNull(((SqliteDbManager) this).config);
                }
            }
        }
    }

    public <T> TableModel<T> getModelDao(Class<T> clazz) throws DbException {
        TableModel<T> table = null;
        synchronized (modelCache) {
            table = (TableModel<T>) modelCache.get(clazz);
            if (table == null) {
                try {
                    table = new TableModel<T>(this, clazz);
                } catch (Throwable e) {
                    throw new DbException(e);
                }
                modelCache.put(clazz, table);
            }
        }
        return table;
    }
}
