// Stand-in for xUtils3's TableEntity (not served by any registry here): the table of one model class,
// named after the class, with a column for each of its instance fields.
package unnamed;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.xutils.ex.DbException;

public final class TableModel<T> {
    public final AbstractDbManager db;
    public final Class<T> entityType;
    public final String name;
    public final List<Field> columns = new ArrayList<>();
    /** SQL run once right after the table is created (xUtils' @Table(onCreated)); none by default. */
    public String onCreated;
    public volatile boolean created;

    public TableModel(AbstractDbManager db, Class<T> entityType) {
        this.db = db;
        this.entityType = entityType;
        this.name = entityType.getSimpleName();
        for (Field field : entityType.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                columns.add(field);
            }
        }
    }

    /** Whether the table is known to exist: created through this model, or found in the database. */
    public boolean isCreated() throws DbException {
        if (created) {
            return true;
        }
        Cursor cursor = ((SqliteDbManager) db).rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name=?", name);
        try {
            created = cursor.moveToNext() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
        return created;
    }
}
