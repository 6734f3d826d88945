// Stand-in for xUtils3's SqlInfoBuilder (not served by any registry here): the CREATE TABLE statement of a
// table model, one column per field, typed by the field's Java type.
package unnamed;

import java.lang.reflect.Field;

public final class SqlStatementBuilder {
    private SqlStatementBuilder() {
    }

    public static SqlStatement buildCreateTable(TableModel<?> table) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(table.name).append("\" (");
        for (int i = 0; i < table.columns.size(); i++) {
            Field field = table.columns.get(i);
            if (i > 0) {
                sql.append(", ");
            }
            sql.append('"').append(field.getName()).append("\" ").append(columnType(field.getType()));
        }
        return new SqlStatement(sql.append(')').toString());
    }

    private static String columnType(Class<?> type) {
        if (type == int.class || type == long.class || type == short.class || type == byte.class || type == boolean.class
                || type == Integer.class || type == Long.class || type == Short.class || type == Byte.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == float.class || type == double.class || type == Float.class || type == Double.class) {
            return "REAL";
        }
        return type == byte[].class ? "BLOB" : "TEXT";
    }
}
