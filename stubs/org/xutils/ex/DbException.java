// Stand-in for xUtils3's DbException (not served by any registry here): a database failure, with its cause.
package org.xutils.ex;

public class DbException extends Exception {
    public DbException(Throwable cause) {
        super(cause);
    }
}
