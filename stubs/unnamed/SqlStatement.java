// Stand-in for xUtils3's SqlInfo (not served by any registry here): an SQL statement and its bind values.
package unnamed;

public final class SqlStatement {
    public final String sql;
    public final Object[] bindArgs;

    public SqlStatement(String sql, Object... bindArgs) {
        this.sql = sql;
        this.bindArgs = bindArgs;
    }
}
