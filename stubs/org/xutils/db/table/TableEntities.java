// Not a stand-in: xUtils3 keeps TableEntity's constructor and setTableCheckedStatus package-private (only its own
// DbBase, in this package, calls them); AbstractDbManager, a copy of DbBase in package unnamed, reaches them here.
package org.xutils.db.table;

import org.xutils.DbManager;

public final class TableEntities {
    private TableEntities() {
    }

    public static <T> TableEntity<T> create(DbManager db, Class<T> entityType) throws Throwable {
        return new TableEntity<T>(db, entityType);
    }

    public static void setCreated(TableEntity<?> table, boolean created) {
        table.setTableCheckedStatus(created);
    }
}
