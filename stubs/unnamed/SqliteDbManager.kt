// Stand-in for xUtils3's DbManagerImpl as the subclass AbstractDbManager casts itself to: the package's
// DbManagerImpl is final and extends its own DbBase, not AbstractDbManager. Every DbManager call goes to a real
// DbManagerImpl (its public DbManagerImpl.getInstance, over android.database.sqlite); database and config are its own.
package unnamed

import android.database.sqlite.SQLiteDatabase
import org.xutils.DbManager
import org.xutils.db.DbManagerImpl

class SqliteDbManager(config: DbManager.DaoConfig) : AbstractDbManager(), DbManager by DbManagerImpl.getInstance(config) {
    @JvmField val database: SQLiteDatabase = getDatabase()
    @JvmField val config: DbManager.DaoConfig = config
}
